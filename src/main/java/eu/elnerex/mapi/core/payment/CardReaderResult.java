/*
 * Turns a PaymentResultConvertible into a Result that also carries the card reading state. The two
 * factories differ only in error data: failure copies the error text and code, while success
 * leaves them unset. Both wrap the terminal state in a new TerminalConfiguration holding nothing
 * else, so terminalState() can read it back.
 */
package eu.elnerex.mapi.core.payment;

import eu.elnerex.mapi.core.Result;
import eu.elnerex.mapi.core.api.response.result.TerminalConfiguration;
import eu.elnerex.mapi.core.api.response.result.TerminalState;
import eu.elnerex.mapi.core.requests.ResultState;

import lombok.Getter;
import lombok.experimental.Accessors;

@Accessors(fluent = true)
public class CardReaderResult extends Result {
    @Getter
    private CardReadingState cardReadingState;

    public static CardReaderResult failure(PaymentResultConvertible response) {
        CardReaderResult failure = new CardReaderResult();
        // The overall result is mapped by its string form, so a null overallResult() throws
        // NullPointerException here before anything is returned.
        failure.state = ResultState.from(response.overallResult().toString());
        failure.cardReadingState = CardReadingState.from(response.cardReadingState());
        failure.errorText = response.elmeErrorText();
        failure.errorCode = response.elmeErrorCode();
        // Only the terminal state is set, so any other configuration values stay at their builder
        // defaults.
        failure.terminalConfiguration = TerminalConfiguration.builder()
                .terminalState(response.terminalState())
                .build();
        failure.serialNumber = response.serialNumber();
        return failure;
    }

    public static CardReaderResult success(PaymentResultConvertible response) {
        CardReaderResult success = new CardReaderResult();
        success.state = ResultState.from(response.overallResult().toString());
        success.cardReadingState = CardReadingState.from(response.cardReadingState());
        success.terminalConfiguration = TerminalConfiguration.builder()
                .terminalState(response.terminalState())
                .build();
        success.serialNumber = response.serialNumber();
        return success;
    }

    /**
     * Returns null instead of throwing when no configuration was set, for example on an instance
     * created without either factory.
     */
    public TerminalState terminalState() {
        if (terminalConfiguration() != null) {
            return terminalConfiguration().terminalState();
        }
        return null;
    }

    @Override
    public String toString() {
        // Goes through terminalState() so a missing configuration prints as null, then appends the
        // inherited fields.
        return "CardReaderResult{" +
                "cardReadingState=" + cardReadingState +
                ", terminalState=" + terminalState() +
                "} " + super.toString();
    }
}
