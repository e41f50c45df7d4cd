/*
 * Queues one LoginStateMachine report on the AndroidMainLoopScheduler; index 0 reports a login
 * failure and any other index reports the stored error.
 */
package eu.elnerex.mapi.opi.de.payment.administration.status;

import eu.elnerex.mapi.core.machine.AndroidMainLoopScheduler;

public final class LoginAction implements AndroidMainLoopScheduler.Executable {
	public final int index;
	public final LoginStateMachine machine;


	public LoginAction(LoginStateMachine machine, int index) {
		this.index = index;
		this.machine = machine;
	}

	@Override
	public final void execute() {
		switch (this.index) {
			case 0:
				LoginStateMachine.notifyLoginFailure(machine);
				break;
			default:
				LoginStateMachine.notifyErrorState(machine);
				break;
		}
	}
}
