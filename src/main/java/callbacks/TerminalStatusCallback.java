/*
 * TerminalState and TerminalErrorMessage arrive together in one call, so a single method covers
 * every reported state.
 */
package callbacks;

import com.calderex.phoneposapi.personalisationapi.constants.TerminalErrorMessage;
import com.calderex.phoneposapi.personalisationapi.constants.TerminalState;

/**
 * The terminal state the SDK service reports (reply what 3).
 */
public interface TerminalStatusCallback {
    void onStatus(TerminalState terminalState, TerminalErrorMessage terminalErrorMessage);
}
