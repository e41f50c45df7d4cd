/*
 * Ties each output result to its XML string and looks constants up by that string.
 */
package eu.elnerex.mapi.opi.nl.transfer_objects;

import java.util.Optional;

public enum OutResultType {

    SUCCESS("Success"),
    FAILURE("Failure"),
    DEVICE_UNAVAILABLE("DeviceUnavailable");

    private String value;

    OutResultType(String value) {
        this.value = value;
    }

    /**
     * Exact, case-sensitive match over the three constants; null or unknown input yields
     * Optional.empty().
     */
    public static Optional<OutResultType> findByValue(String value) {
        for (OutResultType type : values()) {
            if (type.value().equals(value)) {
                return Optional.of(type);
            }
        }

        return Optional.empty();
    }

    public String value() {
        return value;
    }

}
