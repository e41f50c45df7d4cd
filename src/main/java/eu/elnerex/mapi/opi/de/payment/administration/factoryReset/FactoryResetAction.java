/*
 * Deferred delegate notification for FactoryResetStateMachine: the machine passes one to its
 * scheduler, and execute then calls the static error or failure notifier on the stored machine.
 */
package eu.elnerex.mapi.opi.de.payment.administration.factoryReset;

import eu.elnerex.mapi.core.machine.AndroidMainLoopScheduler;

public final class FactoryResetAction implements AndroidMainLoopScheduler.Executable {
	/**
	 * Kind 0 comes from the error state, kind 1 from the failure state.
	 */
	public final int kind;
	public final FactoryResetStateMachine machine;

	public FactoryResetAction(final FactoryResetStateMachine machine, final int kind) {
		this.kind = kind;
		this.machine = machine;
	}

	@Override
	public final void execute() {
		// kind 0 reports the error state, any other kind the failure state
		switch (kind) {
			case 0: FactoryResetStateMachine.onCommunicateError(machine); break;
			default: FactoryResetStateMachine.onCommunicateFailure(machine); break;
		}
	}
}
