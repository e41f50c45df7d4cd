/*
 * start begins the flow; the listener method registers a callback for when the flow has stopped.
 */
package eu.elnerex.mapi.opi.nl.state_machines;

/**
 * A flow that is started once and tells its listeners when it has stopped.
 */
public interface StateMachine {

    void start();

    void onStateMachineStoppedListener(Runnable listener);
}
