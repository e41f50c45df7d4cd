/*
 * Error callbacks in two overloads, one taking a MAPIError and one an Error, both no-ops by
 * default so an implementer can handle either.
 */
package eu.elnerex.mapi.core.payment;

import eu.elnerex.mapi.core.MAPIError;
import eu.elnerex.mapi.core.api.response.result.Error;

/**
 * Receives the errors of a flow; the library reports most errors through both methods.
 */
public interface ErrorDelegate {
    default void onError(MAPIError error) {
    }

    default void onError(Error error) {
    }
}
