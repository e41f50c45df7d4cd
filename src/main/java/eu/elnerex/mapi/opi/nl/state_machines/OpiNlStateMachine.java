/*
 * Lets a caller move an OPI-NL machine to a named state, and turns a transfer-object text line
 * into the core type by delegating to toCoreTextLine.
 */
package eu.elnerex.mapi.opi.nl.state_machines;

/**
 * A state machine that speaks OPI-NL.
 */
public interface OpiNlStateMachine extends StateMachine {

    void nextState(OpiNlStateMachineStateType stateType);

    /**
     * A text line of a device request as the delegates show it.
     */
    static eu.elnerex.mapi.core.payment.TextLine convertTextLiene(eu.elnerex.mapi.opi.nl.transfer_objects.TextLine textLine) {
        return textLine.toCoreTextLine();
    }
}
