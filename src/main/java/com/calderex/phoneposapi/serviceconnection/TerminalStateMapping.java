/*
 * Builds a lookup table from TerminalState ordinals to case numbers 1 through 5, for switch
 * statements over terminal states. The array is sized to the enum, so any constant not listed maps
 * to 0.
 */
package com.calderex.phoneposapi.serviceconnection;

import com.calderex.phoneposapi.personalisationapi.constants.TerminalState;

/**
 * Maps each {@link TerminalState} to its case index for switches over the terminal state.
 */
public abstract class TerminalStateMapping {
    static final int[] $SwitchMap$com$calderex$phoneposapi$personalisationapi$constants$TerminalState = new int[TerminalState.values().length];

    static {
        // Each assignment has its own try block. If a constant is missing from the TerminalState
        // enum at runtime, the NoSuchFieldError is caught and that slot stays 0, while the other
        // slots are still filled.
        try {
            $SwitchMap$com$calderex$phoneposapi$personalisationapi$constants$TerminalState[TerminalState.STATUS_PERSONALIZATION_IN_PROGRESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calderex$phoneposapi$personalisationapi$constants$TerminalState[TerminalState.STATUS_TERMINAL_NOT_OPERATIONAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calderex$phoneposapi$personalisationapi$constants$TerminalState[TerminalState.STATUS_TERMINAL_OPERATIONAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calderex$phoneposapi$personalisationapi$constants$TerminalState[TerminalState.STATUS_PERSONALIZATION_NOT_DONE_YET.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$calderex$phoneposapi$personalisationapi$constants$TerminalState[TerminalState.STATUS_APP_IS_OUTDATED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
