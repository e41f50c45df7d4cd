package eu.elnerex.mapi.opi.api.administration.response;

import eu.elnerex.mapi.core.api.response.delegate.TerminalDelegate;

/**
 * Administration delegate of the deprecated API.
 */
@Deprecated
public interface PaymentAdministrationDelegate extends TerminalDelegate {
}
