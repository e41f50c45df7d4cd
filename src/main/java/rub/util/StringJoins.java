/*
 * Each method appends to the caller's builder, changing it, and returns its whole text, so a chain
 * begun by StringBuilders ends here.
 */
package rub.util;

/**
 * Ends a text form that a StringBuilder has begun: the last value(s), then the closing text.
 */
public final class StringJoins {

    private StringJoins() {
    }

    public static String appendClose(StringBuilder builder, Object value, String close) {
        return builder.append(value).append(close).toString();
    }

    /**
     * Continuing "P(a=1, b=" with (2, ", c=", 3, ")") gives "P(a=1, b=2, c=3)".
     */
    public static String appendClose(StringBuilder builder, Object value, String label, Object last, String close) {
        return builder.append(value).append(label).append(last).append(close).toString();
    }
}
