package eu.elnerex.mapi.opi;

import eu.elnerex.mapi.core.api.response.delegate.TerminalDelegate;

/**
 * Delegate of the older OPI administration calls; it receives what a TerminalDelegate receives.
 */
@Deprecated
public interface PaymentAdministrationDelegate extends TerminalDelegate {
}
