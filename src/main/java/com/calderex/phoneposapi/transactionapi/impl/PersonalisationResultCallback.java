/*
 * Receives a terminal's personalisation outcome in one call: the terminal state, an error message
 * and the personalisation info.
 */
package com.calderex.phoneposapi.transactionapi.impl;

import com.calderex.phoneposapi.personalisationapi.constants.TerminalErrorMessage;
import com.calderex.phoneposapi.personalisationapi.constants.TerminalState;
import com.calderex.phoneposapi.personalisationapi.data.PersonalisationInfo;

public interface PersonalisationResultCallback {
    void onTerminalStateReceived(TerminalState state, TerminalErrorMessage errorMessage, PersonalisationInfo info);

}
