/*
 * Card reader status callbacks, no-ops by default; success and failure both deliver a
 * CardReaderResult.
 */
package eu.elnerex.mapi.core.payment;

/**
 * Receives the state of the terminal's card readers.
 */
public interface CardReaderStatusDelegate extends TerminalOutputDelegate {
    default void onSuccess(CardReaderResult result) {
    }

    default void onFailure(CardReaderResult result) {
    }
}
