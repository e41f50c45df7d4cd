/*
 * Tracks whether a state machine has stopped and which callbacks wait for that. stop() flips the
 * flag once and runs the callbacks registered so far, and a callback registered later runs at once
 * on the caller's thread.
 */
package eu.elnerex.mapi.opi.nl.state_machines;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the stop listeners. A listener added after the stop runs at once.
 */
public abstract class AbstractStateMachine implements StateMachine {

    private final List<Runnable> stoppedListeners = new CopyOnWriteArrayList<>();
    private volatile boolean stopped;

    @Override
    public void onStateMachineStoppedListener(Runnable listener) {
        if (stopped) {
            listener.run();
        } else {
            stoppedListeners.add(listener);
        }
    }

    protected void stop() {
        // Repeated stop calls return here, so stop runs each listener at most once.
        if (stopped) {
            return;
        }
        stopped = true;
        for (Runnable listener : stoppedListeners) {
            listener.run();
        }
        stoppedListeners.clear();
    }

    public boolean isStopped() {
        return stopped;
    }
}
