/*
 * Values handed to OpiNlStateMachine.nextState; each names one step of a flow and carries no data
 * of its own.
 */
package eu.elnerex.mapi.opi.nl.state_machines;

/**
 * States of an OPI-NL flow, from sending the request to stopping.
 */
public enum OpiNlStateMachineStateType {
    SENDING_REQUEST,
    WAITING_FOR_TERMINAL,
    HANDLING_DEVICE_REQUEST,
    ABORT_REQUEST,
    PRINTING_RECEIPTS_AND_STORING_E_JOURNAL,
    ASKING_CUSTOMER_IDENTIFICATION,
    ASKING_SIGNATURE,
    RETURNING_RESULT,
    STOPPING_STATE_MACHINE
}
