/*
 * Base for payment administration state machines on top of OpiOutputStateMachine. It adds
 * successCallback, which passes a result typed by R to the delegate's
 * onPaymentAdministrationSuccess through the main loop scheduler.
 */
package eu.elnerex.mapi.opi.de.payment.administration;

import eu.elnerex.mapi.core.api.response.delegate.TerminalDelegate;
import eu.elnerex.mapi.core.payment.PaymentAdministrationResult;
import eu.elnerex.mapi.core.terminal.ExternalTerminal;
import eu.elnerex.mapi.core.util.XmlSerializer;
import eu.elnerex.mapi.opi.core.OpiService;
import eu.elnerex.mapi.opi.de.payment.OpiOutputStateMachine;

public abstract class PaymentAdministrationStateMachine<D extends TerminalDelegate, R, F> extends OpiOutputStateMachine<D> {

    public PaymentAdministrationStateMachine(XmlSerializer xmlSerializer, OpiService opiService, ExternalTerminal terminal) {
        super(xmlSerializer, opiService, terminal);
    }

    /**
     * The call is handed to the scheduler's execute rather than made inline, so the delegate is
     * notified when the scheduler runs it, not on the caller's thread.
     */
    public void successCallback(PaymentAdministrationResult<R> result) {
        androidMainLoopSchedulerInstance.execute(() -> notifySuccessDelegate(result));
    }

    private void notifySuccessDelegate(PaymentAdministrationResult result) {
        delegate.onPaymentAdministrationSuccess(result);
    }
}
