/*
 * Lists output devices, each with a display string used both by toString() and by lookups in
 * from().
 */
package eu.elnerex.mapi.core.api.response.result;

public enum DeviceTarget {

    CASHIER_DISPLAY("CashierDisplay"),
    CUSTOMER_DISPLAY("CustomerDisplay"),
    CASHIER_KEYBOARD("CashierKeyboard"),
    PRINTER("Printer"),
    PRINTER_RECEIPT("PrinterReceipt"),
    E_RECEIPT_SERVER("E-ReceiptServer");

    private String name;

    DeviceTarget(final String name) {
        this.name = name;
    }

    /**
     * Ignores case, so "printerreceipt" resolves to PRINTER_RECEIPT. A null or unknown name
     * returns null rather than a default constant.
     */
    public static DeviceTarget from(final String name) {
        if (name != null) {
            for (final DeviceTarget device : DeviceTarget.values()) {
                if (name.equalsIgnoreCase(device.name)) {
                    return device;
                }
            }
        }
        return null;
    }

    /**
     * Returns the display string, for example "E-ReceiptServer", instead of the constant name.
     */
    @Override
    public String toString() {
        return name;
    }

    /**
     * The display name sent to the terminal, such as PrinterReceipt.
     */
    public String description() {
        return name;
    }
}
