package com.calderex.phoneposapi.transactionapi.impl;

import android.content.Context;

import api.PeriodClosingService;
import api.RecoveryApi;

import com.calderex.phoneposapi.personalisationapi.constants.TerminalErrorMessage;
import com.calderex.phoneposapi.personalisationapi.constants.TerminalState;
import com.calderex.phoneposapi.personalisationapi.data.PersonalisationInfo;
import com.calderex.phoneposapi.transactionapi.data.TransactionRecoveryRequest;
import com.calderex.phoneposapi.transactionapi.factory.TransactionResponseFactory;

/**
 * Implements the {@link RecoveryApi} interface and provides
 * period closing, transaction recovery lookup, and EMV diagnosis functionalities.
 *
 *<p>
 *  Interacts with {@link TransactionApiImpl} to validate terminal state before execution
 *  and communicate results through dedicated callbacks.
 *</p>
 */
public class TransactionOperations implements RecoveryApi {
    final TransactionApiImpl transactionApi;

    public TransactionOperations(TransactionApiImpl transactionApi) {
        this.transactionApi = transactionApi;
    }

    /**
     * Returns the underlying {@link PeriodClosingService} instance that manages
     * communication with the terminal for period closing.
     *
     * @return the {@link PeriodClosingService} implementation.
     */
    @Override
    public PeriodClosingService getPeriodClosingService() {
        // Returns the parent API's connection, not a new one.
        return transactionApi.getServiceConnection();
    }

    /**
     * Initiates a period closing process after ensuring that the terminal is operational.
     *
     * @param periodClosingCallback the callback for receiving results.
     * @param context Android context for performing the request.
     */
    @Override
    public void requestPeriodClosing(callback.PeriodClosingCallback periodClosingCallback,
            Context context) {
        transactionApi.log("requesting period closing");
        // Period closing starts only inside the state callback, after terminal state and SDK info
        // have been fetched and applied.
        transactionApi.requestGarnoMexState(context, (terminalState, terminalErrorMessage, personalisationInfo) ->
                startPeriodClosing(periodClosingCallback,
                        context,
                        terminalState,
                        terminalErrorMessage,
                        personalisationInfo));
    }

    /**
     * Checks whether a recovery operation is currently required.
     *
     * @return {@code true} if recovery is pending, {@code false} otherwise.
     */
    @Override
    public boolean isRecoveryRequired() {
        // A null last request means no recovery is required. getLastRecoveryRequest runs twice
        // here, so the lookup and its log line both happen twice.
        return getLastRecoveryRequest() != null && getLastRecoveryRequest().isRecoveryRequired();
    }

    /**
     * Returns the most recent {@link TransactionRecoveryRequest}.
     *
     * @return the last recovery request or {@code null} if none exists.
     */
    @Override
    public TransactionRecoveryRequest getLastRecoveryRequest() {
        // Reads from the executor's own period closing operations, not from this wrapper.
        TransactionRecoveryRequest transactionRecoveryRequest = transactionApi.transactionExecutor
                .getPeriodClosingOperations()
                .getLastRecoveryRequest();
        // Null is returned to the caller as it is, and only the log line differs.
        if (transactionRecoveryRequest == null) {
            transactionApi.log("transaction request record was not found or deleted");
            return transactionRecoveryRequest;
        }
        transactionApi.log("last transaction request = " + transactionRecoveryRequest);
        return transactionRecoveryRequest;
    }

    /**
     * Starts an EMV diagnosis operation on the payment terminal.
     *
     * <p>
     *  The request is only executed if the terminal state is operational.
     *  Otherwise, a terminal error response is returned through the callback's failure method.
     * </p>
     *
     * @param emvDiagnosisCallback the callback for handling diagnosis result.
     * @param context Android context used to bind to the service.
     */
    @Override
    public void requestEmvDiagnosis(callback.EmvDiagnosisCallback emvDiagnosisCallback,
            Context context) {
        transactionApi.log("requesting emv diagnosis");
        // Diagnosis starts only inside the state callback, after terminal state and SDK info have
        // been fetched and applied.
        transactionApi.requestGarnoMexState(context, (terminalState, terminalErrorMessage, personalisationInfo) ->
                startEmvDiagnosis(emvDiagnosisCallback,
                        context,
                        terminalState,
                        terminalErrorMessage,
                        personalisationInfo));
    }

    private static void reportPeriodClosingFailure(callback.PeriodClosingCallback periodClosingCallback,
            TerminalState terminalState,
            TerminalErrorMessage terminalErrorMessage) {
        periodClosingCallback.onPeriodClosingFailed(TransactionResponseFactory.terminalErrorResponse(terminalState,
                terminalErrorMessage));
    }

    private static void reportEmvFailure(callback.EmvDiagnosisCallback emvDiagnosisCallback,
            TerminalState terminalState,
            TerminalErrorMessage terminalErrorMessage) {
        emvDiagnosisCallback.onEmvDiagnosisFailed(TransactionResponseFactory
                .terminalErrorResponse(terminalState,
                        terminalErrorMessage));
    }

    private void startPeriodClosing(callback.PeriodClosingCallback periodClosingCallback,
            Context context, TerminalState terminalState,
            TerminalErrorMessage terminalErrorMessage,
            PersonalisationInfo sdkOptions) {
        // Only the exact operational state proceeds. Anything else, including null, fails after
        // the short delay.
        if (terminalState == TerminalState.STATUS_TERMINAL_OPERATIONAL) {
            transactionApi.log("started period closing");
            // The caller's callback is wrapped so device-unavailable failures of the closing are
            // retried.
            transactionApi.transactionExecutor.getPeriodClosingOperations()
                    .requestPeriodClosing(new PeriodClosingCallback(this,
                            periodClosingCallback,
                            context), context);
        } else {
            transactionApi.log("failing period closing as terminal state is not operational");
            // The failure is posted so it reaches the main thread asynchronously, like results
            // from the executor.
            transactionApi.postWithShortDelay(() -> reportPeriodClosingFailure(periodClosingCallback,
                    terminalState,
                    terminalErrorMessage));
        }
    }

    private void startEmvDiagnosis(callback.EmvDiagnosisCallback emvDiagnosisCallback,
            Context context, TerminalState terminalState,
            TerminalErrorMessage terminalErrorMessage,
            PersonalisationInfo sdkOptions) {
        // Only the exact operational state proceeds. Anything else, including null, fails after
        // the short delay.
        if (terminalState == TerminalState.STATUS_TERMINAL_OPERATIONAL) {
            transactionApi.log("starting emv diagnosis");
            // The diagnosis wrapper has no retry path and only resolves failure statuses.
            transactionApi.transactionExecutor.getPeriodClosingOperations()
                    .requestEmvDiagnosis(new EmvDiagnosisCallback(this, emvDiagnosisCallback),
                            context);
        } else {
            transactionApi.log("failing emv diagnosis as terminal is not operational");
            transactionApi.postWithShortDelay(() -> reportEmvFailure(emvDiagnosisCallback,
                    terminalState,
                    terminalErrorMessage));
        }
    }
}
