/*
 * The flow waits until proceed is called on the instance it handed out.
 */
package eu.elnerex.mapi.core;

/**
 * Lets a paused flow go on once the caller has done its part.
 */
public interface Callback {
    void proceed();
}
