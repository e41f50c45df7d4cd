/*
 * Line size, Single or Double, with findByValue mapping the attribute text back to a constant.
 */
package eu.elnerex.mapi.core.payment;

/**
 * Height or width of a text line on a display or receipt; value is the OPI attribute text.
 */
public enum TextlineFormatting {
    SINGLE("Single"), DOUBLE("Double");

    private final String value;

    TextlineFormatting(final String value) {
        this.value = value;
    }

    /**
     * Matches the attribute text ignoring case; a missing or unknown value reads as SINGLE.
     */
    public static TextlineFormatting findByValue(final String value) {
        // Only DOUBLE's text is compared, so "double" gives DOUBLE while "Single", null or
        // "Triple" all give SINGLE, and null cannot throw.
        return DOUBLE.value.equalsIgnoreCase(value) ? DOUBLE : SINGLE;
    }
}
