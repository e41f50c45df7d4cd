/*
 * Maps the "Local" and "Extern" wire strings to enum constants and back.
 */
package eu.elnerex.mapi.opi.nl.transfer_objects;

import java.util.Optional;

public enum TargetType {
    LOCAL("Local"),
    EXTERN("Extern");

    private String value;

    TargetType(String value) {
        this.value = value;
    }

    /**
     * Matching is exact and case-sensitive; "local" or null gives an empty Optional, because
     * equals on null is false.
     */
    public static Optional<TargetType> findByValue(String value) {
        Optional<TargetType> availableTargetType = Optional.empty();

        for (TargetType targetType : TargetType.values())
            if(targetType.value().equals(value)) {
                availableTargetType = Optional.of(targetType);
                break;
            }

        return availableTargetType;
    }

    public String value() {
        return value;
    }
}
