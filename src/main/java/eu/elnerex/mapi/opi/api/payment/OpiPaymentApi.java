/*
 * Declares deprecated OPI payment operations as overloads that differ by request and delegate
 * type. Most have default bodies that throw UnsupportedOperationException through the static
 * unsupported() helper, so an implementation overrides only what its terminal family handles.
 * abortOnNewConnection and the payment overload taking the api request Payment are abstract and
 * must be implemented. The de-delegate payment overloads form a chain: shorter forms fill in a
 * null card circuit and/or SocketMode.SINGLE and call the five-argument form.
 */
package eu.elnerex.mapi.opi.api.payment;

import eu.elnerex.mapi.core.MAPIError;
import eu.elnerex.mapi.core.api.PaymentApi;
import eu.elnerex.mapi.core.payment.CardCircuit;
import eu.elnerex.mapi.core.payment.Payment;
import eu.elnerex.mapi.core.payment.SocketMode;
import eu.elnerex.mapi.core.terminal.ExternalTerminal;
import eu.elnerex.mapi.opi.api.administration.response.PaymentAdministrationDelegate;
import eu.elnerex.mapi.opi.api.payment.request.FinancialAdviceRequest;
import eu.elnerex.mapi.opi.api.payment.request.PreAuthorisationRequest;
import eu.elnerex.mapi.opi.core.token.TokenServiceDelegate;
import eu.elnerex.mapi.opi.de.payment.CardReadDelegate;
import eu.elnerex.mapi.opi.nl.payment.PaymentDelegate;
import eu.elnerex.mapi.opi.nl.payment.administration.OpiNlPaymentAdministrationDelegate;

@Deprecated
public interface OpiPaymentApi extends PaymentApi {

    /**
     * Takes the nl PaymentDelegate; the overloads below with the same first two parameters take
     * the de one.
     */
    @Deprecated
    default void payment(ExternalTerminal terminal, Payment payment, PaymentDelegate delegate) {
        // can be optionally implemented
        unsupported();
    }

    @Deprecated
    default void abort(ExternalTerminal terminal, PaymentAdministrationDelegate delegate) {
        // can be optionally implemented
        unsupported();
    }

    /**
     * Abstract, so every implementation has to supply an abort for a new connection.
     */
    @Deprecated
    void abortOnNewConnection(ExternalTerminal terminal, PaymentAdministrationDelegate delegate);

    @Deprecated
    default void cardRead(ExternalTerminal terminal, CardReadDelegate delegate) {
        // can be optionally implemented
        unsupported();
    }

    @Deprecated
    default void paymentAfterCardRead(ExternalTerminal terminal, Payment payment, eu.elnerex.mapi.opi.de.payment.PaymentDelegate delegate) {
        // can be optionally implemented
        unsupported();
    }

    @Deprecated
    default void financialAdvice(ExternalTerminal terminal, FinancialAdviceRequest financialAdviceRequest, TokenServiceDelegate delegate) {
        // can be optionally implemented
        unsupported();
    }

    @Deprecated
    default void preAuthorisation(ExternalTerminal terminal, PreAuthorisationRequest preAuthorisationRequest, TokenServiceDelegate delegate) {
        // can be optionally implemented
        unsupported();
    }

    @Deprecated
    default void reservation(ExternalTerminal terminal, Payment payment, eu.elnerex.mapi.opi.api.payment.response.PaymentDelegate delegate) {
        // can be optionally implemented
        unsupported();
    }


    // DEPRECATED METHODS

    @Deprecated
    default void payment(ExternalTerminal terminal, Payment payment, eu.elnerex.mapi.opi.de.payment.PaymentDelegate delegate) {
        // can be optionally implemented
        payment(terminal, payment, null, delegate, SocketMode.SINGLE);
    }

    /**
     * Fills in a null card circuit. For example, payment(t, p, d, mode) becomes payment(t, p,
     * null, d, mode).
     */
    @Deprecated
    default void payment(ExternalTerminal terminal, Payment payment, eu.elnerex.mapi.opi.de.payment.PaymentDelegate delegate, SocketMode socketMode) {
        // can be optionally implemented
        payment(terminal, payment, null, delegate, socketMode);
    }

    /**
     * Fills in SocketMode.SINGLE and keeps the given circuit.
     */
    @Deprecated
    default void payment(ExternalTerminal terminal, Payment payment, CardCircuit cardCircuit, eu.elnerex.mapi.opi.de.payment.PaymentDelegate delegate) {
        // can be optionally implemented
        payment(terminal, payment, cardCircuit, delegate, SocketMode.SINGLE);
    }

    /**
     * End of the de payment chain. Unless it is overridden, every shorter de overload throws here.
     */
    @Deprecated
    default void payment(ExternalTerminal terminal, Payment payment, CardCircuit cardCircuit, eu.elnerex.mapi.opi.de.payment.PaymentDelegate delegate, SocketMode socketMode) {
        // can be optionally implemented
        unsupported();
    }

    /**
     * Abstract, using the api request Payment and the response PaymentDelegate rather than the
     * core types.
     */
    @Deprecated
    void payment(ExternalTerminal terminal, eu.elnerex.mapi.opi.api.payment.request.Payment payment, eu.elnerex.mapi.opi.api.payment.response.PaymentDelegate delegate);

    @Deprecated
    default void abort(ExternalTerminal terminal, eu.elnerex.mapi.opi.PaymentAdministrationDelegate delegate) {
        // can be optionally implemented
        unsupported();
    }

    /**
     * These abort overloads take no terminal, so an implementation has nothing from which to
     * choose a terminal.
     */
    @Deprecated
    default void abort(OpiNlPaymentAdministrationDelegate delegate) {
        // can be optionally implemented
        unsupported();
    }

    @Deprecated
    default void abort(PaymentAdministrationDelegate delegate) {
        // can be optionally implemented
        unsupported();
    }

    /**
     * Unqualified unsupported() calls in this interface resolve here, because static interface
     * methods are not inherited from PaymentApi.
     */
    static void unsupported() {
        throw new UnsupportedOperationException(MAPIError.UNSUPPORTED.description());
    }

}
