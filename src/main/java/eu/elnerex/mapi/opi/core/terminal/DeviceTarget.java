/*
 * Maps each output device target to the text used for it in messages, and turns such text back
 * into a constant ignoring case.
 */
package eu.elnerex.mapi.opi.core.terminal;

public enum DeviceTarget {

    CASHIER_DISPLAY("CashierDisplay"),
    CUSTOMER_DISPLAY("CustomerDisplay"),
    CASHIER_KEYBOARD("CashierKeyboard"),
    PRINTER("Printer"),
    PRINTER_RECEIPT("PrinterReceipt"),
    E_RECEIPT_SERVER("E-ReceiptServer")
    ;

    private String name;

    DeviceTarget(String n) {
        this.name = n;
    }

    /**
     * Returns null for a null name or text matching no constant; "printer" yields PRINTER.
     */
    public static DeviceTarget from(String name) {
        if (name != null) {
            for (DeviceTarget status : values()) {
                if (name.equalsIgnoreCase(status.name)) {
                    return status;
                }
            }
        }

        return null;
    }

    @Override
    public final String toString() {
        return name;
    }
}
