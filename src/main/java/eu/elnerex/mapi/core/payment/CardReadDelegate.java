/*
 * Card-read callbacks, all no-ops by default: the card UID, the read result on success and a
 * ResultState on failure.
 */
package eu.elnerex.mapi.core.payment;

import eu.elnerex.mapi.core.requests.ResultState;

/**
 * Receives the outcome of a card read.
 */
public interface CardReadDelegate extends TerminalOutputDelegate {
    default void cardUID(String cardUid) {
    }

    default void onSuccess(CardReadResult cardReadResult) {
    }

    default void onFailure(ResultState resultState) {
    }
}
