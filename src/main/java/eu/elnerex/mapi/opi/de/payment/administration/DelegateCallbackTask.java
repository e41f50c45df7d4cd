/*
 * Runnable that starts one of three payment administration operations for a given state machine
 * and delegate, chosen by an integer kind fixed at construction, so the choice can be queued and
 * run later.
 */
package eu.elnerex.mapi.opi.de.payment.administration;

import eu.elnerex.mapi.core.api.response.delegate.TerminalDelegate;

public final class DelegateCallbackTask implements Runnable {
    public final OPIDEServiceRequestStateMachine machine;
    public final TerminalDelegate delegate;
    public final int kind;

    public DelegateCallbackTask(OPIDEServiceRequestStateMachine machine, TerminalDelegate delegate, int id) {
        kind = id;
        this.machine = machine;
        this.delegate = delegate;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                PaymentAdministrationService.startShowSales(machine, delegate);
                break; }
            case 1: {
                PaymentAdministrationService.startRepeatLastServiceMessage(machine, delegate);
                break; }
            // Any kind other than 0 or 1, negative values included, runs the status request.
            default: {
                PaymentAdministrationService.startGetStatus(machine, delegate);
                break;
            }
        }
    }
}
