/*
 * Reader states keyed by the text the terminal sends; from turns that text back into a constant.
 */
package eu.elnerex.mapi.core.payment;

/**
 * State of the card reader as the terminal reports it in the CardReadingState attribute.
 */
public enum CardReadingState {

    CARD_INSERTED("CardInserted"),
    CARD_REMOVED("CardRemoved"),
    NO_CARD("NoCard");

    private final String value;

    CardReadingState(final String value) {
        this.value = value;
    }

    /**
     * Matches the attribute value ignoring case; null for a null or unknown value.
     */
    public static CardReadingState from(final String value) {
        for (CardReadingState state : values()) {
            // The stored text is never null, so a null input just fails every match;
            // "cardinserted" gives CARD_INSERTED, while "Removed" gives null.
            if (state.value.equalsIgnoreCase(value)) {
                return state;
            }
        }
        return null;
    }
}
