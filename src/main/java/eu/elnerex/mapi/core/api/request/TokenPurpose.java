/*
 * Each constant pairs with its OPI attribute text. byValue maps the text back to a constant.
 */
package eu.elnerex.mapi.core.api.request;

/**
 * What a token is asked for, as the OPI TokenPurpose attribute names it.
 */
public enum TokenPurpose {
    TRACKING("Tracking"),
    PAYMENT("Payment"),
    IDENTIFICATION("Identification");

    private final String value;

    TokenPurpose(String value) {
        this.value = value;
    }

    /**
     * The accessor is named getValue, not value() as in the other OPI enums of this code.
     */
    public String getValue() {
        return value;
    }

    /**
     * An unknown or missing value gives null.
     */
    public static TokenPurpose byValue(String value) {
        for (TokenPurpose purpose : values()) {
            // The match ignores case, so "TRACKING" gives TRACKING. A null input matches nothing,
            // because equalsIgnoreCase(null) is false.
            if (purpose.value.equalsIgnoreCase(value)) {
                return purpose;
            }
        }
        return null;
    }
}
