/*
 * Carries a deferred delegate notification for ElmeVersionInfoStateMachine: the machine builds one
 * with a kind and hands it to its main-loop scheduler, whose execute call runs the matching static
 * notifier on that machine.
 */
package eu.elnerex.mapi.opi.de.payment.administration.elmeVersionInfo;

import eu.elnerex.mapi.core.machine.AndroidMainLoopScheduler;

public final class ElmeVersionInfoAction implements AndroidMainLoopScheduler.Executable {
    /**
     * Selects the notifier; within these files the machine creates only kinds 0 and 1.
     */
    public final int kind;
    public final ElmeVersionInfoStateMachine machine;

    public ElmeVersionInfoAction(final ElmeVersionInfoStateMachine machine, final int kind) {
        this.kind = kind;
        this.machine = machine;
    }

    @Override
    public final void execute() {
        // kind 0 reports the error state, any other kind the failure state
        switch (kind) {
            case 0:
                ElmeVersionInfoStateMachine.onCommunicateError(machine);
                break;
            default:
                ElmeVersionInfoStateMachine.onCommunicateFailure(machine);
                break;
        }
    }
}
