/*
 * Tracks the T2 response timers for messages written to an OPI terminal and fans incoming terminal
 * messages and errors out to registered listeners. Callers obtain an OpiCommunicationDelegate from
 * createOpiCommunicationDelegate, which registers an error delegate, collects message callbacks
 * and routes writes to the subclass's onWrite with a fixed T2 timeout. Each incoming message first
 * cancels the matching timer, then goes to every callback, while an expired timer calls timeOut
 * and broadcasts RESPONSE_TIMEOUT to all error delegates. Abort requests and all other messages
 * each use their own task slot on one shared Timer, and the timeout flag is checked before any
 * incoming message is handled.
 */
package eu.elnerex.mapi.opi.nl.payment;

import eu.elnerex.mapi.core.MAPIError;
import eu.elnerex.mapi.core.logging.MPALogging;
import eu.elnerex.mapi.core.payment.ErrorDelegate;
import eu.elnerex.mapi.core.virtual_socket.OpiCommunicationDelegate;
import eu.elnerex.mapi.core.virtual_socket.OpiCommunicationDelegate.MessageCallback;
import eu.elnerex.mapi.opi.core.OpiMessageAnalyzer;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import lombok.Setter;

public abstract class OpiConnectionManager implements Closeable {

    protected final OpiMessageAnalyzer opiMessageAnalyzer = new OpiMessageAnalyzer();
    /**
     * Copy-on-write lists let broadcasts and message delivery iterate over a snapshot while
     * delegates are added or close clears them.
     */
    private final List<ErrorDelegate> errorDelegates = new CopyOnWriteArrayList<>();
    private final List<MessageCallback> communicationDelegatesCallbacks = new CopyOnWriteArrayList<>();
    /**
     * Set once by the first timeout; while it is true, newTerminalMessageArrived drops every
     * incoming message.
     */
    private final AtomicBoolean timeoutFlag = new AtomicBoolean(false);
    protected OpiCommunicationDelegate opiCommunicationDelegate;

    @Setter
    private StateMachineManager stateMachineManager;

    /**
     * At most one pending task per slot; registerAndStartTimer refuses to fill a slot that is
     * already occupied.
     */
    private volatile TimerTask regularT2Timer = null;
    private volatile TimerTask abortT2Timer = null;
    private volatile Timer timer = null;

    public abstract void startListeningForMessages();
    public abstract void connect() throws IOException;
    public abstract boolean isConnected();
    public abstract void onWrite(byte[] message, long timeout);

    /**
     * Each delegate gets the error twice, as the raw MAPIError and wrapped in an Error result; a
     * delegate that throws is logged so the rest are still called, and one registered twice is
     * called twice.
     */
    public void broadcastToDelegates(MAPIError error) {
        for (ErrorDelegate errorDelegate : errorDelegates) {//call all delegates that ERROR was received
            try {
                errorDelegate.onError(error);
                errorDelegate.onError(new eu.elnerex.mapi.core.api.response.result.Error(error));
            } catch (Exception e) {
                MPALogging.log("Delegate failed to properly handle error message", e);
            }
        }
    }


    /**
     * Cancels both pending tasks but leaves the shared Timer in place, then clears the
     * abort-active flag of the state machine manager when one has been set.
     */
    public void cancelAllTimers() {
        if (regularT2Timer != null) {
            regularT2Timer.cancel();
            regularT2Timer = null;
            MPALogging.log("Cancelled REGULAR T2 timer");
        }

        if (abortT2Timer != null) {
            abortT2Timer.cancel();
            abortT2Timer = null;
            MPALogging.log("Cancelled ABORT T2 timer");
        }

        if (stateMachineManager != null)
            stateMachineManager.abortActive().set(false);
    }

    /**
     * The message is classified the same way as in registerAndStartTimer, so a response clears the
     * slot its request filled. The shared Timer is only cancelled once the other slot is empty
     * too: with both tasks pending, a regular reply cancels the regular task but keeps the Timer
     * running for the abort task.
     */
    public void cancelTimer(String message) {
        if (opiMessageAnalyzer.isCardServiceMessage(message) && opiMessageAnalyzer.isAbortRequest(message)) {
            if (abortT2Timer != null) {
                abortT2Timer.cancel();
                abortT2Timer = null;
                if (timer != null && regularT2Timer == null) {
                    timer.cancel();
                    timer = null;
                }
                MPALogging.log("Cancelled ABORT T2 timer");
            }
        } else {
            if (regularT2Timer != null) {
                regularT2Timer.cancel();
                regularT2Timer = null;
                if (timer != null && abortT2Timer == null) {
                    timer.cancel();
                    timer = null;
                }
                MPALogging.log("Cancelled REGULAR T2 timer");
            }
        }
    }

    /**
     * A zero-length message still cancels the regular timer, since it is not an abort request, but
     * is not passed to any callback.
     */
    public void newTerminalMessageArrived(byte[] message) {
        if (!timeoutFlag.get()) {
            cancelTimer(new String(message));
            if (message.length != 0) {
                for (MessageCallback callback : communicationDelegatesCallbacks) {
                    callback.message(message);
                }
            }
        }

    }

    public void timeOut() {
        // compareAndSet ensures only the first expiry broadcasts; a second task firing later finds
        // the flag already true and does nothing.
        if (timeoutFlag.compareAndSet(false, true)) {
            broadcastToDelegates(MAPIError.RESPONSE_TIMEOUT);
        }
    }

    public void registerAndStartTimer(String message, long timeout) {
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                timeOut();
            }
        };
        // Abort requests go to the abort slot and everything else to the regular slot; the Timer
        // is named after whichever slot created it.
        if (opiMessageAnalyzer.isCardServiceMessage(message) && opiMessageAnalyzer.isAbortRequest(message)) {
            if (abortT2Timer != null) {
                throw new IllegalStateException("Can not set abort T2 timer twice");
            }
            if (this.timer == null) this.timer = new Timer("Abort timer");
            this.abortT2Timer = task;
            MPALogging.log("Started ABORT T2 timer");
        } else {
            if (regularT2Timer != null) {
                throw new IllegalStateException("Can not set regular T2 timer twice");
            }
            if (this.timer == null) this.timer = new Timer("Regular action timer");
            this.regularT2Timer = task;
            MPALogging.log("Started REGULAR T2 timer");
        }
        if (this.timer != null) {
            this.timer.schedule(task, timeout);
        }
    }

    /**
     * Each call adds the error delegate again, so reusing one delegate across calls makes it
     * receive every error once per call.
     */
    public OpiCommunicationDelegate createOpiCommunicationDelegate(ErrorDelegate errorDelegate, long t2Timeout) {
        errorDelegates.add(errorDelegate);
        return new OpiCommunicationDelegate() {
            @Override
            public void newMessage(MessageCallback callback) {
                communicationDelegatesCallbacks.add(callback);
            }

            @Override
            public void write(byte[] message) {
                // Writes carry the t2Timeout captured when this delegate was created, not a value
                // chosen per write.
                OpiConnectionManager.this.onWrite(message, t2Timeout);
            }

        };
    }

    @Override
    public void close() {
        cancelAllTimers();
        communicationDelegatesCallbacks.clear();
        errorDelegates.clear();
    }

    /**
     * Null entries are skipped and failures are only logged, so one failing resource does not stop
     * the remaining ones from being closed.
     */
    public void doClose(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (Exception e) {
                    MPALogging.log("Failed to close resource " + e, e);
                }
            }
        }
    }

    /**
     * Returns the backing list itself, so additions made through it are included in later
     * broadcasts.
     */
    public List<ErrorDelegate> errorDelegates() {
        return errorDelegates;
    }

}
