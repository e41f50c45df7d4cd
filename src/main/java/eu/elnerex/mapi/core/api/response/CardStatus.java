/*
 * Lombok's fluent @Getter generates value(), which returns the OPI text. findByValue never returns
 * null: any text that is not known falls back to UNKNOWN.
 */
package eu.elnerex.mapi.core.api.response;

import lombok.Getter;
import lombok.experimental.Accessors;

/**
 * State of a card in a tunnelled exchange; value() is the OPI text.
 */
@Accessors(fluent = true)
@Getter
public enum CardStatus {
    CARD_INSERTED("CardInserted"), CARD_REMOVED("CardRemoved"), NO_CARD("NoCard"), UNKNOWN("Unknown");

    private final String value;

    CardStatus(String value) {
        this.value = value;
    }

    /** The status with the given text; UNKNOWN for any other text. */
    public static CardStatus findByValue(String value) {
        for (CardStatus status : values()) {
            // The match is case-sensitive, so "cardinserted" gives UNKNOWN, and so does null.
            if (status.value.equals(value)) {
                return status;
            }
        }
        return UNKNOWN;
    }
}
