/*
 * Picks an OPI administration implementation from the terminal's type and forwards each call to
 * it. Every public method reads terminal.terminalType(), passes it to the private instance switch,
 * and calls the same-named method on the result with the terminal and delegate unchanged. The
 * three NL types go to the nl administration service and the three DE types to the de one; any
 * other type throws UnsupportedOperationException before a delegate is touched. No state is kept,
 * so results and callbacks come entirely from the chosen implementation.
 */
package eu.elnerex.mapi.opi.api.administration;

import eu.elnerex.mapi.core.MAPIError;
import eu.elnerex.mapi.core.terminal.ExternalTerminal;
import eu.elnerex.mapi.opi.api.administration.response.PaymentAdministrationDelegate;
import eu.elnerex.mapi.opi.core.token.TokenServiceDelegate;
import eu.elnerex.mapi.opi.de.payment.CardReaderStatusDelegate;
import eu.elnerex.mapi.opi.nl.payment.administration.OpiNlPaymentAdministrationDelegate;

@Deprecated
public class PaymentAdministrationService implements OpiAdministrationApi {

    @SuppressWarnings("deprecation")
    @Override
    public void status(ExternalTerminal terminal, PaymentAdministrationDelegate delegate) {
        // In this file the unqualified PaymentAdministrationDelegate is the response type, unlike
        // the interface, where it names eu.elnerex.mapi.opi.PaymentAdministrationDelegate; each
        // override matches its interface method through that import.
        instance(terminal.terminalType()).status(terminal, delegate);
    }

    /**
     * The unqualified PaymentAdministrationDelegate is the response type, so this overrides the
     * abstract interface method.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void repeatLastMessage(ExternalTerminal terminal, PaymentAdministrationDelegate delegate) {
        instance(terminal.terminalType()).repeatLastMessage(terminal, delegate);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void reprintLastTicket(ExternalTerminal terminal, PaymentAdministrationDelegate delegate) {
        instance(terminal.terminalType()).reprintLastTicket(terminal, delegate);
    }

    /**
     * Java picks this overload over the response-delegate one at compile time from the delegate's
     * declared type; the target runs the OpiAdministrationApi default, which calls
     * TerminalApi.unsupported(), unless it overrides it.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void status(ExternalTerminal terminal, OpiNlPaymentAdministrationDelegate delegate) {
        instance(terminal.terminalType()).status(terminal, delegate);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void repeatLastMessage(ExternalTerminal terminal, OpiNlPaymentAdministrationDelegate delegate) {
        instance(terminal.terminalType()).repeatLastMessage(terminal, delegate);
    }

    /**
     * The fully qualified eu.elnerex.mapi.opi delegate keeps this apart from the response-typed
     * reprintLastTicket above.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void reprintLastTicket(ExternalTerminal terminal, eu.elnerex.mapi.opi.PaymentAdministrationDelegate delegate) {
        instance(terminal.terminalType()).reprintLastTicket(terminal, delegate);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void status(ExternalTerminal terminal, eu.elnerex.mapi.opi.PaymentAdministrationDelegate delegate) {
        instance(terminal.terminalType()).status(terminal, delegate);
    }

    /**
     * Maps a terminal type to the object returned by the static instance() of the nl or de
     * administration service. For example, UNATTENDED_OPI_NL goes to the nl service and
     * ATTENDED_OPI_DE to the de service.
     */
    @SuppressWarnings("deprecation")
    private OpiAdministrationApi instance(ExternalTerminal.TerminalType terminalType) {
        return switch (terminalType) {
            case OPI_NL,
                    ATTENDED_OPI_NL,
                    UNATTENDED_OPI_NL -> eu.elnerex.mapi.opi.nl.payment.administration.PaymentAdministrationService.instance();
            case OPI_DE, ATTENDED_OPI_DE, UNATTENDED_OPI_DE -> eu.elnerex.mapi.opi.de.payment.administration.PaymentAdministrationService.instance();
            // Every other type fails here with the MAPIError.UNSUPPORTED description. A null
            // terminalType throws NullPointerException at the switch instead.
            default -> throw new UnsupportedOperationException(MAPIError.UNSUPPORTED.description());
        };
    }

    /**
     * Optional operations such as this one are forwarded for either family. Whether they do
     * anything depends on whether the target overrides the interface default.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void cardReaderStatus(ExternalTerminal terminal, CardReaderStatusDelegate delegate) {
        instance(terminal.terminalType()).cardReaderStatus(terminal, delegate);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void displayStartMenu(ExternalTerminal terminal, PaymentAdministrationDelegate delegate) {
        instance(terminal.terminalType()).displayStartMenu(terminal, delegate);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void initialisation(ExternalTerminal terminal, PaymentAdministrationDelegate delegate) {
        instance(terminal.terminalType()).initialisation(terminal, delegate);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void readMifareUID(ExternalTerminal terminal, TokenServiceDelegate delegate) {
        instance(terminal.terminalType()).readMifareUID(terminal, delegate);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void reconciliationWithClosure(ExternalTerminal terminal, PaymentAdministrationDelegate delegate) {
        instance(terminal.terminalType()).reconciliationWithClosure(terminal, delegate);
    }

    /**
     * Unlike the response-typed methods, this takes the eu.elnerex.mapi.opi delegate, matching the
     * interface's own unqualified import.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void repeatLastPaymentResult(ExternalTerminal terminal, eu.elnerex.mapi.opi.PaymentAdministrationDelegate delegate) {
        instance(terminal.terminalType()).repeatLastPaymentResult(terminal, delegate);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void reprintTicket(ExternalTerminal terminal, OpiNlPaymentAdministrationDelegate delegate) {
        instance(terminal.terminalType()).reprintTicket(terminal, delegate);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void startup(ExternalTerminal terminal, eu.elnerex.mapi.opi.PaymentAdministrationDelegate delegate) {
        instance(terminal.terminalType()).startup(terminal, delegate);
    }
}
