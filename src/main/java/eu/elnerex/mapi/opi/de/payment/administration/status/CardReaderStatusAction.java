/*
 * Wraps one callback of a CardReaderStatusStateMachine so it can be queued on the
 * AndroidMainLoopScheduler and run later through execute. The index picks the report: 0 reports
 * the failed status as an error, 1 as a failure, 2 as success, and any other value reports the
 * machine's stored error.
 */
package eu.elnerex.mapi.opi.de.payment.administration.status;

import eu.elnerex.mapi.core.machine.AndroidMainLoopScheduler;

public final class CardReaderStatusAction implements AndroidMainLoopScheduler.Executable {
	public final int index;
	public final CardReaderStatusStateMachine machine;


	public CardReaderStatusAction(
			CardReaderStatusStateMachine machine,
			int index) {
		this.index = index;
		this.machine = machine;
	}

	@Override
	public final void execute() {
		switch (this.index) {
			case 0:
				CardReaderStatusStateMachine
						.notifyCardReaderStatusError(machine);
				break;
			case 1:
				CardReaderStatusStateMachine
						.notifyCardReaderStatusFailure(machine);
				break;
			case 2:
				CardReaderStatusStateMachine.notifyCardReaderStatusSuccess(
						machine);
				break;
			default:
				CardReaderStatusStateMachine.notifyErrorState(machine);
				break;
		}
	}
}
