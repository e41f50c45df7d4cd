/*
 * Display and cashier-input callbacks for a terminal flow, layered over the error callbacks. Every
 * method is a no-op except askCashierInput, whose default answers the callback at once so the flow
 * never stalls for lack of a handler.
 */
package eu.elnerex.mapi.core.payment;

import eu.elnerex.mapi.core.InputCallback;

import java.util.List;

/**
 * Receives what the terminal shows on its cashier and customer displays.
 */
public interface TerminalOutputDelegate extends ErrorDelegate {
    default void showTerminalOutput(List<String> lines) {
    }

    default void showTerminalOutputLines(List<TextLine> lines) {
    }

    default void showOnCustomerDisplay(List<TextLine> lines) {
    }

    default void showOnCustomerDisplay(MainTextRequest mainTextRequest, DisplayTextRequest displayTextRequest) {
    }

    /**
     * The terminal asks the cashier for input. Without an answer the terminal waits, so the
     * default aborts.
     */
    default void askCashierInput(CashierInput cashierInput, InputCallback callback) {
        // The answer is given synchronously, before this method returns.
        callback.execute(cashierInput, false, true);
    }

    /**
     * The UID of the card the terminal read.
     */
    default void cardUID(String cardUID) {
    }
}
