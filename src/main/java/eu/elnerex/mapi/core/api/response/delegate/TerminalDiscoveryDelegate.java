/*
 * Declares three methods with no defaults, so every implementer must handle each terminal found,
 * the final list and errors.
 */
package eu.elnerex.mapi.core.api.response.delegate;

import eu.elnerex.mapi.core.api.response.result.Error;
import eu.elnerex.mapi.core.terminal.ExternalTerminal;

import java.util.List;

/**
 * Receives the terminals a discovery finds.
 */
public interface TerminalDiscoveryDelegate {
    void onComplete(List<ExternalTerminal> externalTerminals);

    void onNextTerminal(ExternalTerminal externalTerminal);

    /**
     * Error is the imported result type, not java.lang.Error, which this import shadows within
     * this file.
     */
    void onError(Error error);
}
