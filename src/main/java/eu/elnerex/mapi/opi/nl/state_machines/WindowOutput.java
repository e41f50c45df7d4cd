/*
 * Adds two strings to a core TextLine, a qualifier and the target window. Lombok generates the
 * fluent getters qualifier() and targetWindow(), and the private constructor leaves the two
 * factories as the only way to build one.
 */
package eu.elnerex.mapi.opi.nl.state_machines;

import eu.elnerex.mapi.core.payment.TextLine;

import lombok.Getter;
import lombok.experimental.Accessors;

/**
 * A cashier display line with the window the terminal aims it at.
 */
@Getter
@Accessors(fluent = true)
public class WindowOutput extends TextLine {

    private final String qualifier;
    private final String targetWindow;

    private WindowOutput(String qualifier, String text, String targetWindow) {
        super(text);
        this.qualifier = qualifier;
        this.targetWindow = targetWindow;
    }

    public static WindowOutput of(String qualifier, String text, String targetWindow) {
        return new WindowOutput(qualifier, text, targetWindow);
    }

    /**
     * The target window stays null here, and that null is what readers of targetWindow() see for
     * an unspecified window.
     */
    public static WindowOutput unspecified(String qualifier, String text) {
        return new WindowOutput(qualifier, text, null);
    }
}
