/*
 * Starts payment state machines and tracks the shared flags for them. One overload runs a machine
 * over an already open connection taken from ongoingConnectionInfo and clears abortActive when the
 * machine stops. The others first connect a given OpiConnectionManager and start listening, then
 * run the machine and close the connection when it stops. Connection failures are always reported
 * to the ErrorDelegate through the AndroidMainLoopScheduler, not on the executor thread.
 */
package eu.elnerex.mapi.opi.nl.payment;

import eu.elnerex.mapi.core.MAPIError;
import eu.elnerex.mapi.core.api.response.result.Error;
import eu.elnerex.mapi.core.logging.MPALogging;
import eu.elnerex.mapi.core.machine.AndroidMainLoopScheduler;
import eu.elnerex.mapi.core.payment.ErrorDelegate;
import eu.elnerex.mapi.opi.nl.domain.LogLevel;
import eu.elnerex.mapi.opi.nl.domain.Logger;
import eu.elnerex.mapi.opi.nl.state_machines.AbstractStateMachine;
import eu.elnerex.mapi.opi.nl.state_machines.StateMachine;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

public class StateMachineManager {

    /**
     * Must be set before the first startStateMachine overload is called, because that overload
     * reads it without a null check; it is cleared when a machine started by a connecting overload
     * stops.
     */
    @Setter
    @Accessors(fluent = true)
    @Getter
    private volatile OngoingConnectionInformation ongoingConnectionInfo;

    @Accessors(fluent = true)
    @Getter
    private final AtomicBoolean paymentActive = new AtomicBoolean(false);
    @Accessors(fluent = true)
    @Getter
    private final AtomicBoolean abortActive = new AtomicBoolean(false);

    /**
     * Only checks isConnected and does not connect; if the connection is down, no machine runs,
     * abortActive is reset, and the delegate gets
     * CONNECTION_TO_TERMINAL_NOT_YET_ESTABLISHED_BY_PRIMARY_FLOW.
     */
    public void startStateMachine(AbstractStateMachine stateMachine, ExecutorService executorService, ErrorDelegate errorDelegate) {
        if (ongoingConnectionInfo.getOpiConnectionManager().isConnected()) {
            executorService.execute(() -> doStartMachine(stateMachine, errorDelegate));
        } else {
            abortActive.set(false);
            MPALogging.log("Failed to connect to the terminal");
            AndroidMainLoopScheduler.instance().execute(() -> doNotifyNotYetEstablished(errorDelegate));
        }
    }

    public void startStateMachine(ExecutorService executorService,
            StateMachine stateMachine,
            OpiConnectionManager connectionManager,
            ErrorDelegate errorDelegate,
            AtomicBoolean stateMachineActive) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Connect, listen and start run in this order on one executor thread, so the
                    // reader is already running before the machine starts.
                    connectionManager.connect();
                    connectionManager.startListeningForMessages();

                    stateMachine.start();
                    stateMachine.onStateMachineStoppedListener(() -> closeSocket(connectionManager));
                } catch (IOException e) {
                    // Only IOException is handled here: it clears the caller's flag and reports
                    // FAILED_TO_CONNECT_TO_TERMINAL both as a bare code and as an Error.
                    stateMachineActive.set(false);
                    MPALogging.log("Failed to connect to the terminal: " + e.getMessage(), e);
                    AndroidMainLoopScheduler.instance().execute(() -> notifyConnectionFailed(errorDelegate));
                }
            }

            private void doNotifyConnectionFailed(ErrorDelegate errorDelegate) {
                errorDelegate.onError(MAPIError.FAILED_TO_CONNECT_TO_TERMINAL);
                errorDelegate.onError(new Error(MAPIError.FAILED_TO_CONNECT_TO_TERMINAL));
            }

            private void notifyConnectionFailed(ErrorDelegate errorDelegate) {
                doNotifyConnectionFailed(errorDelegate);
            }

        });
    }

    public void startStateMachine(ExecutorService executorService,
            StateMachine stateMachine,
            OpiConnectionManager connectionManager,
            ErrorDelegate errorDelegate) {
        // Passes a fresh flag, so a connection failure in this overload changes nothing the caller
        // can see.
        startStateMachine(executorService,stateMachine,connectionManager,errorDelegate,new AtomicBoolean());
    }

    private void closeSocket(OpiConnectionManager opiSocket) {
        try {
            opiSocket.close();
        } finally {
            paymentActive.set(false);
            ongoingConnectionInfo = null;
        }
    }

    private void doClearAbortFlag() {
        abortActive.set(false);
    }

    private static void doNotifyFailedToConnect(ErrorDelegate errorDelegate) {
        errorDelegate.onError(new Error(MAPIError.FAILED_TO_CONNECT_TO_TERMINAL));
    }

    private void doStartMachine(AbstractStateMachine stateMachine, ErrorDelegate errorDelegate) {
        try {
            stateMachine.start();
            stateMachine.onStateMachineStoppedListener(() -> doClearAbortFlag());

        } catch (Exception e) {
            MPALogging.log("Failed to connect to the terminal: " + e.getMessage(), e);
            AndroidMainLoopScheduler.instance().execute(() -> notifyFailedToConnect(errorDelegate));
        }
    }


    private static void doNotifyNotYetEstablished(ErrorDelegate errorDelegate) {
        errorDelegate.onError(new Error(MAPIError.CONNECTION_TO_TERMINAL_NOT_YET_ESTABLISHED_BY_PRIMARY_FLOW));
    }

    private void notifyFailedToConnect(ErrorDelegate errorDelegate) {
        StateMachineManager.doNotifyFailedToConnect(errorDelegate);
    }

    public Logger createLogger() {
        return new Logger() {
            @Override
            public void log(LogLevel logLevel, String message) {
                MPALogging.log(message);
            }
        };
    }

}
