/*
 * Runs one card-read state machine task when the main-loop scheduler calls execute, picking the
 * task from the action code fixed at construction. Action 0 runs the communicate-error task, 1 the
 * device-request-received task, and any other value the card-service-response-received task.
 */
package eu.elnerex.mapi.opi.de.payment;

import eu.elnerex.mapi.core.machine.AndroidMainLoopScheduler;

public final class CardReadStateMachineExecutor implements AndroidMainLoopScheduler.Executable {
    public final int action;
    public final CardReadStateMachine machine;

    public CardReadStateMachineExecutor(final CardReadStateMachine machine, final int action) {
        this.action = action;
        this.machine = machine;
    }

    @Override
    public final void execute() {
        switch (this.action) {
            default: {
                CardReadStateMachine.runCardServiceResponseReceivedTask(this.machine);
                return;
            }
            case 1: {
                CardReadStateMachine.runDeviceRequestReceivedTask(this.machine);
                return;
            }
            case 0: {
                CardReadStateMachine.runCommunicateErrorStateTask(this.machine);
            }
        }
    }
}
