package com.calderex.phoneposapi.transactionapi.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import api.PeriodClosingService;
import api.RecoveryApi;
import api.TransactionApi;
import callback.RecoveryCallback;
import callback.RecoveryCancelListener;
import com.calderex.phoneposapi.transactionapi.callback.TransactionCallback;
import formatting.JsonFormatter;

import com.calderex.phoneposapi.logging.GarnoMexApiLogging;
import com.calderex.phoneposapi.personalisationapi.constants.TerminalErrorMessage;
import com.calderex.phoneposapi.personalisationapi.constants.TerminalState;
import com.calderex.phoneposapi.personalisationapi.data.PersonalisationInfo;
import com.calderex.phoneposapi.serviceconnection.GarnoMexApiClient;
import com.calderex.phoneposapi.transactionapi.data.FailureReason;
import com.calderex.phoneposapi.transactionapi.data.TransactionApiErrorResponse;
import com.calderex.phoneposapi.transactionapi.data.TransactionBlockBypassMode;
import com.calderex.phoneposapi.transactionapi.data.TransactionLanguage;
import com.calderex.phoneposapi.transactionapi.data.TransactionRecoveryRequest;
import com.calderex.phoneposapi.transactionapi.data.TransactionRequest;
import com.calderex.phoneposapi.transactionapi.data.TransactionStatus;
import com.calderex.phoneposapi.transactionapi.factory.TransactionResponseFactory;

import eu.elnerex.mapi.core.requests.ResultState;

/**
 * The {@code TransactionApiImpl} class implements the {@link TransactionApi} interface to provide
 * a simplified entry point for executing payment transactions through the GarnoMex Android SDK.
 *
 * <p>It acts as a high-level wrapper around {@link LowLevelTransactionApi}, preparing the
 * service connection and checking the terminal state before any transaction is processed.</p>
 *
 * <p><b>Key Responsibilities:</b></p>
 * <ul>
 *     <li>Prepare the connection with the GarnoMex payment service.</li>
 *     <li>Validate terminal state before initiating any payment.</li>
 *     <li>Support both default and mode-based transaction execution.</li>
 *     <li>Handle transaction recovery if previous operations were interrupted.</li>
 *     <li>Provide access to {@link RecoveryApi} for period closing and EMV diagnosis.</li>
 * </ul>
 */
public class TransactionApiImpl implements TransactionApi {
    // The connection layer for GarnoMex service, wrapping the binding and IPC communication.
    private final GarnoMexApiClient serviceConnection;

    // Internal executor responsible for transaction, recovery, and low-level API logic.
    LowLevelTransactionApi transactionExecutor;

    // Delay before results are delivered on the main thread.
    private static long shortDelayMillis = 100L;

    // Retry delay used when device becomes temporarily unavailable.
    private static long retryDelayMillis = 5000L;

    // Session tag handed in by the caller; not read by this class.
    private String sessionTag;

    /**
     * Constructs the high-level API facade using the session tag, service connection,
     * and the low-level transaction executor.
     *
     * @param sessionTag the session tag handed in by the caller.
     * @param serviceConnection active service connection used for IPC communication.
     * @param transactionExecutor internal low-level transaction executor.
     */
    public TransactionApiImpl(String sessionTag,
                              GarnoMexApiClient serviceConnection,
                              LowLevelTransactionApi transactionExecutor) {
        this.sessionTag = sessionTag;
        this.serviceConnection = serviceConnection;
        this.transactionExecutor = transactionExecutor;
    }

    /**
     * Prepares the SDK by initializing the GarnoMex service connection.
     *
     * @param context Android application context.
     */
    @Override
    public void prepareSdk(Context context) {
        // startTransactionWithMode calls this on every transaction, so initialize may run many
        // times on one connection.
        serviceConnection.initialize(context);
    }

    /**
     * Cancels a mandatory payment recovery request if it is pending.
     *
     * @param transactionRecoveryRequest the recovery request to be canceled.
     * @param recoveryCancelListener callback to be notified of the cancellation result.
     * @param context Android context.
     */
    @Override
    public void cancelMandatoryRecovery(TransactionRecoveryRequest transactionRecoveryRequest,
                                        RecoveryCancelListener recoveryCancelListener,
                                        Context context) {
        log("canceling mandatory recovery");
        transactionExecutor.cancelMandatoryRecovery(transactionRecoveryRequest,
                recoveryCancelListener,
                context);
    }

    /**
     * Returns the {@link RecoveryApi} instance, allowing invocation of period closing
     * and related recovery operations.
     *
     * @return a configured recovery API instance.
     */
    @Override
    public RecoveryApi getPeriodClosingOperations() {
        return createPeriodClosingOperations();
    }

    /**
     * Initiates a default card payment transaction.
     *
     * <p>Uses {@link TransactionBlockBypassMode#DEFAULT} for transaction execution.</p>
     *
     * @param transactionRequest the transaction request to process.
     * @param transactionCallback callback for transaction lifecycle results.
     * @param context Android context.
     */
    @Override
    public void startTransactionDefault(TransactionRequest transactionRequest,
            TransactionCallback transactionCallback,
            Context context) {
        // DEFAULT is fixed here. Callers that need another bypass mode use
        // startTransactionWithMode.
        startTransactionWithMode(transactionRequest, transactionCallback, context, TransactionBlockBypassMode.DEFAULT);
    }

    /**
     * Updates the SDK language.
     *
     * @param transactionLanguage  new language used by the SDK.
     * @return the result reported by the low-level transaction API.
     */
    @Override
    public boolean updateLanguage(TransactionLanguage transactionLanguage) {
        log("update language called with language = " + transactionLanguage);
        return transactionExecutor.updateLanguage(transactionLanguage);
    }

    /**
     * Starts a transaction using the specified block bypass mode.
     *
     * <p>The SDK first verifies the terminal state before proceeding.
     * If the terminal is not operational, an error callback is triggered.</p>
     *
     * @param transactionRequest the transaction data.
     * @param transactionCallback callback for result communication.
     * @param context Android context.
     * @param mode transaction block bypass mode.
     */
    @Override
    public void startTransactionWithMode(TransactionRequest transactionRequest,
            TransactionCallback transactionCallback,
            Context context,
            TransactionBlockBypassMode mode) {
        // The whole request is serialised into this log line.
        log("transaction triggered = " + JsonFormatter.toJson(transactionRequest) +
                ", and the context = " + context);
        // The connection is initialised before the state query so fetchTerminalState runs on a
        // prepared client. startRecovery has no such step.
        prepareSdk(context);
        // Nothing is started yet. The transaction begins only inside this callback, once terminal
        // state and SDK info have both arrived.
        requestGarnoMexState(context, (terminalState, terminalErrorMessage, personalisationInfo) ->
                startTransactionIfOperational(transactionRequest,
                        transactionCallback,
                        context,
                        mode,
                        terminalState,
                        terminalErrorMessage,
                        personalisationInfo));
    }

    /**
     * Initiates a payment recovery process for a previous or interrupted transaction.
     *
     * @param transactionRecoveryRequest the recovery configuration.
     * @param recoveryCallback callback to receive recovery outcomes.
     * @param context Android context.
     */
    @Override
    public void startRecovery(TransactionRecoveryRequest transactionRecoveryRequest,
            RecoveryCallback recoveryCallback,
            Context context) {
        // The recovery request must not be null, because its id is read for the log before any
        // check.
        log("transaction recovery triggered = " + transactionRecoveryRequest.getPaymentRequestId() +
                ", and the context = " + context);
        requestGarnoMexState(context, (terminalState, terminalErrorMessage, personalisationInfo) ->
                startRecoveryIfOperational(transactionRecoveryRequest,
                        recoveryCallback,
                        context,
                        terminalState,
                        terminalErrorMessage,
                        personalisationInfo));
    }

    /**
     * Requests a status update from the GarnoMex service.
     * This helps verify that the terminal is operational before starting a transaction.
     *
     * @param context Android application context.
     * @param transactionResultCallback callback that receives the terminal state.
     */
    void requestGarnoMexState(Context context,
            PersonalisationResultCallback transactionResultCallback) {
        log("requesting garnomex state");
        // Two service calls run in sequence, terminal state first and then SDK info. The caller's
        // callback runs only after both and after personalisation is applied, so language and
        // timeouts are set before any operation starts.
        serviceConnection.fetchTerminalState(context,
                (terminalState, terminalErrorMessage) -> requestSdkInfo(context,
                        transactionResultCallback,
                        terminalState,
                        terminalErrorMessage));
    }

    /**
     * Requests the SDK info once the terminal state has been received.
     */
    private void requestSdkInfo(Context context,
            PersonalisationResultCallback resultCallback,
            TerminalState status,
            TerminalErrorMessage errorMessage) {
        log("received status = " + status + ", message = " + errorMessage +
                ", requesting sdk info");
        // Terminal state and message are carried through this lambda so the final callback
        // receives them together with the SDK info.
        serviceConnection.fetchSdkInfo(context,
                personalisationInfo -> applyPersonalisationInfo(resultCallback,
                        status,
                        errorMessage,
                        personalisationInfo));
    }

    /**
     * Applies information from {@link PersonalisationInfo},
     * such as SDK language or custom port configurations.
     */
    private void applyPersonalisationInfo(PersonalisationResultCallback personalisationResultCallback,
            TerminalState terminalState,
            TerminalErrorMessage terminalErrorMessage,
            PersonalisationInfo personalisationInfo) {
        // A null info is only logged and then passed on, so the caller still receives the terminal
        // state.
        if (personalisationInfo != null) {
            log("received sdk info = " + JsonFormatter.toJson(personalisationInfo));
            PersonalisationInfo.SdkOptions sdkOptions = personalisationInfo.sdkOptions;
            // Language is applied only when both the options and the code are present. Otherwise
            // the executor keeps its current language.
            if (sdkOptions != null && sdkOptions.getLanguage() != null) {
                log("received sdk language = " + personalisationInfo.sdkOptions.getLanguage());
                transactionExecutor.setSdkLanguage(TransactionLanguage.fromIso(personalisationInfo.sdkOptions.getLanguage()));
            }
            PersonalisationInfo.TerminalPortConfiguration portConfiguration = personalisationInfo.terminalPortConfiguration;
            // Both ports must be non-null. If either is missing, neither executor setting changes.
            if (portConfiguration != null &&
                    portConfiguration.getTerminalPort() != null &&
                    personalisationInfo.terminalPortConfiguration.getCompatibilityPort() != null) {
                log("received custom port configuration");
                transactionExecutor.setConnectTimeout(personalisationInfo.terminalPortConfiguration.getTerminalPort());
                transactionExecutor.setResponseTimeout(personalisationInfo.terminalPortConfiguration.getCompatibilityPort());
            }
        } else {
            log("received null sdk info");
        }
        // This line is reached whatever the info held, so each state request ends in exactly one
        // call to the caller's callback from here.
        personalisationResultCallback.onTerminalStateReceived(terminalState, terminalErrorMessage, personalisationInfo);
    }

    /**
     * Returns the service connection as a {@link PeriodClosingService}.
     * @return active service connection.
     */
    PeriodClosingService getServiceConnection() {
        return serviceConnection;
    }

    /**
     * Creates a new {@link RecoveryApi} instance linked to this API context.
     */
    private RecoveryApi createPeriodClosingOperations() {
        // A new wrapper is built on every call. Each one holds only this instance, so all of them
        // share the same executor and connection.
        return new TransactionOperations(this);
    }

    /**
     * Sends an error response if the terminal is not operational.
     */
    private static void reportTerminalFailure(TransactionCallback transactionCallback,
            TerminalState terminalState,
            TerminalErrorMessage terminalErrorMessage) {
        transactionCallback.onTransactionFailed(TransactionResponseFactory.terminalErrorResponse(terminalState, terminalErrorMessage));
    }

    /**
     * Executes a transaction if the terminal state is valid.
     */
    private void startTransactionIfOperational(TransactionRequest transactionRequest,
            TransactionCallback transactionCallback,
            Context context,
            TransactionBlockBypassMode blockBypassMode,
            TerminalState terminalState,
            TerminalErrorMessage terminalErrorMessage,
            PersonalisationInfo sdkOptions) {
        // Only the exact operational state starts a transaction. Every other state, including
        // null, is reported as a failure.
        if (terminalState == TerminalState.STATUS_TERMINAL_OPERATIONAL) {
            // The caller's callback is wrapped so device-unavailable results can be retried and
            // statuses resolved before delivery.
            transactionExecutor
                    .startTransactionWithMode(transactionRequest,
                            new TransactionResultCallback(this,
                                    transactionCallback,
                                    transactionRequest,
                                    context), context,
                            blockBypassMode);
        } else {
            log("failing transaction startup as terminal is not operational");
            // The failure is posted rather than called directly, so it arrives on the main thread
            // after shortDelayMillis, the same way results from the executor arrive.
            postWithShortDelay(() -> reportTerminalFailure(transactionCallback,
                    terminalState,
                    terminalErrorMessage));
        }
    }

    /**
     * Sends a recovery error if terminal is not operational.
     */
    private static void reportRecoveryFailure(RecoveryCallback recoveryCallback,
            TerminalState terminalState,
            TerminalErrorMessage terminalErrorMessage) {
        recoveryCallback.onRecoveryResultUnknown(TransactionResponseFactory.terminalErrorResponse(terminalState, terminalErrorMessage));
    }

    /**
     * Starts a recovery operation if the terminal is operational.
     */
    private void startRecoveryIfOperational(TransactionRecoveryRequest recoveryRequest,
            RecoveryCallback recoveryCallback,
            Context context,
            TerminalState terminalState,
            TerminalErrorMessage terminalErrorMessage,
            PersonalisationInfo sdkOptions) {
        log("on Garnomex state received = " + terminalState);
        if (terminalState == TerminalState.STATUS_TERMINAL_OPERATIONAL) {
            log("terminal is operational and starting the recovery");
            transactionExecutor.startRecovery(recoveryRequest,
                    new RecoveryResultCallback(this,
                            recoveryCallback,
                            recoveryRequest,
                            context),
                    context);
        } else {
            log("payment is not operational and failing the recovery");
            // Terminal errors during recovery are reported through onRecoveryResultUnknown, not
            // through a failure method.
            postWithShortDelay(() -> reportRecoveryFailure(recoveryCallback,
                    terminalState,
                    terminalErrorMessage));
        }
    }

    /**
     * Posts a Runnable task to the main thread after a short delay.
     *
     * @param runnable The task to execute after a short delay.
     */
    void postWithShortDelay(Runnable runnable) {
        // A new main-looper Handler is created on each call. The task always runs on the main
        // thread and never synchronously inside the caller, 100 ms later with the default value.
        // Both delay fields are static, so changing them affects every instance.
        new Handler(Looper.getMainLooper()).postDelayed(runnable, shortDelayMillis);
    }

    /**
     * Posts a Runnable task to the main thread with the retry delay.
     * This is used to retry operations while the device is unavailable.
     *
     * @param runnable The Runnable to execute after the retry delay.
     */
    void postWithRetryDelay(Runnable runnable) {
        // With the default 5000 ms, a device-unavailable result leads to the next attempt about 5
        // s later.
        new Handler(Looper.getMainLooper()).postDelayed(runnable, retryDelayMillis);
    }

    /**
     * Resolves the transaction status of a failed recovery.
     * If the response indicates another operation in progress, the default unknown
     * status is returned with the corresponding reason.
     *
     * @param transactionApiErrorResponse The error response received from the transaction.
     * @return A resolved {@link TransactionStatus} representing the current state.
     */
    TransactionStatus resolveUnknownStatus(TransactionApiErrorResponse transactionApiErrorResponse) {
        // Another operation in progress becomes the default unknown state with that reason. Any
        // other status is kept as it is, with its reason set to NONE. The status object is changed
        // in place.
        if (transactionApiErrorResponse.getTransactionStatus() == TransactionStatus.ANOTHER_OPERATION_IN_PROGRESS) {
            TransactionStatus transactionStatus = TransactionStatus.getDefaultUnknownState();
            transactionStatus.setReason(FailureReason.ANOTHER_OPERATION_IN_PROGRESS);
            return transactionStatus;
        }
        TransactionStatus transactionStatus = transactionApiErrorResponse.getTransactionStatus();
        transactionStatus.setReason(FailureReason.NONE);
        return transactionStatus;
    }

    /**
     * Resolves the transaction status from a failed error response.
     * The default failed status is returned, with the reason set to a required recovery,
     * another operation in progress, or none.
     *
     * @param transactionApiErrorResponse The error response received from the transaction.
     * @return A resolved {@link TransactionStatus} representing the current state.
     */
    static TransactionStatus resolveFailedStatus(TransactionApiErrorResponse transactionApiErrorResponse) {
        // The result is always the default failed state, and only the reason varies. For example,
        // RECOVERY_REQUIRED gives the failed state with reason RECOVERY_REQUIRED, and a status
        // such as UNKNOWN gives reason NONE.
        TransactionStatus failedStatus = TransactionStatus.getDefaultFailedState();
        if (transactionApiErrorResponse.getTransactionStatus() == TransactionStatus.RECOVERY_REQUIRED) {
            failedStatus.setReason(FailureReason.RECOVERY_REQUIRED);
            return failedStatus;
        } else if (transactionApiErrorResponse.getTransactionStatus() == TransactionStatus.ANOTHER_OPERATION_IN_PROGRESS) {
            failedStatus.setReason(FailureReason.ANOTHER_OPERATION_IN_PROGRESS);
            return failedStatus;
        } else {
            failedStatus.setReason(FailureReason.NONE);
            return failedStatus;
        }
    }

    /**
     * Returns false for a null response or a null result, so those cases never take a retry path.
     */
    boolean isDeviceUnavailable(TransactionApiErrorResponse response) {
        return response != null && response.getTransactionResult() != null &&
                ResultState.DEVICE_UNAVAILABLE.equals(response.getTransactionResult().getState());
    }

    void log(String message) {
        // Every class in this package logs under this one tag through this method.
        GarnoMexApiLogging.log("TransactionApi", message);
    }
}
