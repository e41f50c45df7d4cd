/*
 * Pairs one outcome code with the state machine that queued it. When the main loop runs execute(),
 * the code is turned into the matching static notify call, which reaches that machine's private
 * deliver method.
 */
package eu.elnerex.mapi.opi.de.payment.administration.callTMS;

import eu.elnerex.mapi.core.machine.AndroidMainLoopScheduler;

// Runs the delegate callback for a finished state on the main loop.
public final class CallTMSTask implements AndroidMainLoopScheduler.Executable {

    static final int COMMUNICATE_SUCCESS_STATE = 0;
    static final int COMMUNICATE_FAILURE_STATE = 1;
    static final int COMMUNICATE_ERROR_STATE = 2;

    public final int action;
    public final CallTMSStateMachine serviceMethodStateMachine;

    public CallTMSTask(CallTMSStateMachine stateMachine, int action) {
        this.action = action;
        this.serviceMethodStateMachine = stateMachine;
    }

    @Override
    public final void execute() {
        switch (action) {
            // The default label shares this branch, so with the codes 0 success, 1 failure and 2
            // error, any other value, for example 5, is reported as an error.
            case COMMUNICATE_ERROR_STATE:
            default:
                CallTMSStateMachine.notifyError(serviceMethodStateMachine);
                break;
            case COMMUNICATE_FAILURE_STATE:
                CallTMSStateMachine.notifyFailure(serviceMethodStateMachine);
                break;
            case COMMUNICATE_SUCCESS_STATE:
                CallTMSStateMachine.notifySuccess(serviceMethodStateMachine);
                break;
        }
    }
}
