/*
 * Pairs an outcome code with the password-check machine that queued it. When the main loop runs
 * execute(), the code becomes the matching static notify call on that machine.
 */
package eu.elnerex.mapi.opi.de.payment.administration.checkPassword;

import eu.elnerex.mapi.core.machine.AndroidMainLoopScheduler;

// Runs the delegate callback for a finished state on the main loop.
public final class CheckPasswordTask implements AndroidMainLoopScheduler.Executable {

    /**
     * The numbering here is 0 failure and 1 success, the reverse of CallTMSTask; both state
     * machines pass these named constants, never literal numbers.
     */
    static final int COMMUNICATE_FAILURE_STATE = 0;
    static final int COMMUNICATE_SUCCESS_STATE = 1;
    static final int COMMUNICATE_ERROR_STATE = 2;

    public final int action;
    public final CheckPasswordStateMachine serviceMethodStateMachine;

    public CheckPasswordTask(CheckPasswordStateMachine stateMachine, int action) {
        this.action = action;
        this.serviceMethodStateMachine = stateMachine;
    }

    @Override
    public final void execute() {
        switch (action) {
            case COMMUNICATE_SUCCESS_STATE:
                CheckPasswordStateMachine.notifySuccess(serviceMethodStateMachine);
                break;
            case COMMUNICATE_FAILURE_STATE:
                CheckPasswordStateMachine.notifyFailure(serviceMethodStateMachine);
                break;
            // The default label shares this branch, so any code other than 0 or 1, for example 7,
            // is delivered as an error.
            case COMMUNICATE_ERROR_STATE:
            default:
                CheckPasswordStateMachine.notifyError(serviceMethodStateMachine);
                break;
        }
    }
}
