/*
 * Forwards each deprecated OPI payment call to the nl or de PaymentService instance chosen by the
 * private instance switch from terminal.terminalType(). Types outside those six throw
 * UnsupportedOperationException. The shorter de payment overloads are not overridden here. They
 * run as OpiPaymentApi defaults and reach the five-argument override, which forwards the filled-in
 * circuit and socket mode. No state is kept between calls.
 */
package eu.elnerex.mapi.opi.api.payment;

import eu.elnerex.mapi.core.MAPIError;
import eu.elnerex.mapi.core.payment.CardCircuit;
import eu.elnerex.mapi.core.payment.SocketMode;
import eu.elnerex.mapi.core.terminal.ExternalTerminal;
import eu.elnerex.mapi.opi.api.administration.response.PaymentAdministrationDelegate;
import eu.elnerex.mapi.opi.api.payment.request.FinancialAdviceRequest;
import eu.elnerex.mapi.opi.api.payment.request.Payment;
import eu.elnerex.mapi.opi.api.payment.request.PreAuthorisationRequest;
import eu.elnerex.mapi.opi.api.payment.response.PaymentDelegate;
import eu.elnerex.mapi.opi.core.token.TokenServiceDelegate;
import eu.elnerex.mapi.opi.nl.payment.administration.OpiNlPaymentAdministrationDelegate;

@Deprecated
public class PaymentService implements OpiPaymentApi {

    @SuppressWarnings("deprecation")
    @Override
    public void payment(ExternalTerminal terminal, Payment payment, PaymentDelegate delegate) {
        instance(terminal.terminalType()).payment(terminal, payment, delegate);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void abort(ExternalTerminal terminal, PaymentAdministrationDelegate delegate) {
        // Forwards to the terminal-less abort with the nl administration delegate, casting first.
        // A response delegate that is not also an OpiNlPaymentAdministrationDelegate throws
        // ClassCastException before anything is forwarded.
        instance(terminal.terminalType()).abort((OpiNlPaymentAdministrationDelegate) delegate);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void payment(ExternalTerminal terminal, eu.elnerex.mapi.core.payment.Payment payment, eu.elnerex.mapi.opi.nl.payment.PaymentDelegate delegate) {
        // The core Payment with the nl delegate. Overload choice happens at compile time from the
        // argument types.
        instance(terminal.terminalType()).payment(terminal, payment, delegate);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void payment(ExternalTerminal terminal, eu.elnerex.mapi.core.payment.Payment payment, CardCircuit circuit, eu.elnerex.mapi.opi.de.payment.PaymentDelegate delegate, SocketMode socketMode) {
        // Target of the default chain, so a call such as payment(t, p, d) arrives here with a null
        // circuit and SocketMode.SINGLE.
        instance(terminal.terminalType()).payment(terminal, payment, circuit, delegate, socketMode);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void abort(ExternalTerminal terminal, eu.elnerex.mapi.opi.PaymentAdministrationDelegate delegate) {
        instance(terminal.terminalType()).abort(terminal, delegate);
    }

    /**
     * With no terminal to read, this always routes to the OPI_NL family, never to the de service.
     */
    @Override
    public void abort(OpiNlPaymentAdministrationDelegate delegate) {
        instance(ExternalTerminal.TerminalType.OPI_NL).abort(delegate);
    }

    /**
     * Also fixed to OPI_NL. The nl implementation receives the response delegate without a cast.
     */
    @Override
    public void abort(PaymentAdministrationDelegate delegate) {
        instance(ExternalTerminal.TerminalType.OPI_NL).abort(delegate);
    }

    /**
     * The same six-type switch as the administration router, but returning payment services. For
     * example, OPI_DE yields the de PaymentService instance.
     */
    @SuppressWarnings("deprecation")
    private OpiPaymentApi instance(ExternalTerminal.TerminalType terminalType) {
        return switch (terminalType) {
            case OPI_NL,
                    ATTENDED_OPI_NL,
                    UNATTENDED_OPI_NL -> eu.elnerex.mapi.opi.nl.payment.PaymentService.instance();
            case OPI_DE, ATTENDED_OPI_DE, UNATTENDED_OPI_DE -> eu.elnerex.mapi.opi.de.payment.PaymentService.instance();
            // A null type throws NullPointerException at the switch rather than reaching this
            // branch.
            default -> throw new UnsupportedOperationException(MAPIError.UNSUPPORTED.description());
        };
    }

    @SuppressWarnings("deprecation")
    @Override
    public void abortOnNewConnection(ExternalTerminal terminal, PaymentAdministrationDelegate delegate) {
        // Forwards whether or not the type is NL or DE; the abstract interface method guarantees
        // both targets implement it.
        instance(terminal.terminalType()).abortOnNewConnection(terminal, delegate);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void financialAdvice(ExternalTerminal terminal, FinancialAdviceRequest financialAdviceRequest, TokenServiceDelegate delegate) {
        instance(terminal.terminalType()).financialAdvice(terminal, financialAdviceRequest, delegate);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void preAuthorisation(ExternalTerminal terminal, PreAuthorisationRequest preAuthorisationRequest, TokenServiceDelegate delegate) {
        instance(terminal.terminalType()).preAuthorisation(terminal, preAuthorisationRequest, delegate);
    }

    /**
     * The core Payment paired with the response PaymentDelegate, matching the reservation default
     * in OpiPaymentApi.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void reservation(ExternalTerminal terminal, eu.elnerex.mapi.core.payment.Payment payment, PaymentDelegate delegate) {
        instance(terminal.terminalType()).reservation(terminal, payment, delegate);
    }

}
