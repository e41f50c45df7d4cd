/*
 * Supplies the two pieces that OPIDECardServiceRequestStateMachine asks for: a repeat-last-message
 * CardServiceRequest and the success result built from its answer. A failed response is reported
 * with REPEAT_LAST_PAYMENT_FAILED. Receipt lines collected by the base class are printed before
 * the result is delivered.
 */
package eu.elnerex.mapi.opi.de.payment.administration.repeat;

import eu.elnerex.mapi.core.MAPIError;
import eu.elnerex.mapi.core.api.response.delegate.TerminalDelegate;
import eu.elnerex.mapi.core.payment.PaymentAdministrationResult;
import eu.elnerex.mapi.core.payment.PaymentResult;
import eu.elnerex.mapi.core.payment.SocketMode;
import eu.elnerex.mapi.core.terminal.ExternalTerminal;
import eu.elnerex.mapi.core.util.XmlSerializer;
import eu.elnerex.mapi.opi.core.OpiService;
import eu.elnerex.mapi.opi.de.payment.CardServiceRequest;
import eu.elnerex.mapi.opi.de.payment.CardServiceResponse;
import eu.elnerex.mapi.opi.de.payment.administration.OPIDECardServiceRequestStateMachine;

/**
 * Asks the terminal to repeat the response of the last payment. The success result carries that
 * payment as a PaymentResult with the original request id and outcome.
 */
public class RepeatLastPaymentStateMachine extends OPIDECardServiceRequestStateMachine {

    public RepeatLastPaymentStateMachine(XmlSerializer serializer, OpiService opiService, ExternalTerminal terminal) {
        super(serializer, opiService, terminal, MAPIError.REPEAT_LAST_PAYMENT_FAILED);
    }

    /**
     * Hands the delegate to the inherited start, which connects, sends request() and reports
     * through that delegate.
     */
    public void repeatLastPayment(TerminalDelegate delegate) {
        start(delegate);
    }

    @Override
    protected CardServiceRequest request() {
        // Built when the base class sends it, using the inherited workstationId and the same
        // SINGLE socket mode as the other OPI-DE requests.
        return CardServiceRequest.repeatLastMessage(workstationId, SocketMode.SINGLE, terminal);
    }

    @Override
    protected PaymentAdministrationResult<Object> successResult(CardServiceResponse response) {
        // The result wraps the raw response and also carries the PaymentResult that
        // previousPaymentSuccess builds from it.
        final PaymentAdministrationResult<Object> result = PaymentAdministrationResult.success(response);
        result.result(PaymentResult.previousPaymentSuccess(response));
        return result;
    }
}
