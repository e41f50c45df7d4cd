/*
 * Maps each output device target to the exact string used in the XML attribute, and finds the
 * constant again from that string.
 */
package eu.elnerex.mapi.opi.nl.transfer_objects;

import java.util.Optional;

public enum OutDeviceTargetType {

    CASHIER_DISPLAY("CashierDisplay"),
    PRINTER("Printer"),
    JOURNAL_PRINTER("JournalPrinter"),
    E_JOURNAL("E-Journal"),
    DELIVERY_BOX("DeliveryBox"),
    CUSTOMER_DISPLAY("CustomerDisplay");

    private String value;

    OutDeviceTargetType(String value) {
        this.value = value;
    }

    /**
     * Linear, case-sensitive scan; a null or unknown string gives an empty Optional, because
     * equals(null) is false.
     */
    public static Optional<OutDeviceTargetType> findByValue(String value) {
        for (OutDeviceTargetType type : values()) {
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
