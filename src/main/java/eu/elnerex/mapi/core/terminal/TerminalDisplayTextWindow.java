/*
 * Two terminal windows, each paired with its window name, which description returns.
 */
package eu.elnerex.mapi.core.terminal;

/**
 * The terminal window a {@link TerminalDisplayText} is shown in; the description is the window
 * name sent to the terminal.
 */
public enum TerminalDisplayTextWindow {
    CASHIER_DISPLAY("CashierDisplay"),
    CUSTOMER_DISPLAY("CustomerDisplay");

    private final String description;

    TerminalDisplayTextWindow(String description) {
        this.description = description;
    }

    /**
     * Returns the sent name, e.g. "CashierDisplay", not name()'s "CASHIER_DISPLAY".
     */
    public String description() {
        return description;
    }
}
