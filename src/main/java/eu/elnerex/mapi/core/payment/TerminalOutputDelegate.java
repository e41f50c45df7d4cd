package eu.elnerex.mapi.core.payment;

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
}
