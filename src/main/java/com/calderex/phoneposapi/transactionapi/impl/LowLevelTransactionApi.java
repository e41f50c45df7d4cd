/*
 * Implements the transaction API as a gate that lets only one operation run at a time, over a
 * payment processor, a recovery sender and a screen launcher. startTransactionWithMode and
 * startRecovery reject a call while an operation is flagged. Otherwise startNextOperation sets the
 * flag and posts the work after what remains of a minimum gap since the last finish. A transaction
 * saves an unresolved history item under the request id that pay returns, and that item blocks
 * later DEFAULT-mode transactions. Each outcome callback tells the client, then records the status
 * and calls finishOperation, which clears the flag, cancels the pending screen launch and restarts
 * the gap timer.
 */
package com.calderex.phoneposapi.transactionapi.impl;

import android.content.Context;
import android.os.Handler;

import com.calderex.garnomex.DeeplinkActivity;
import com.calderex.phoneposapi.logging.GarnoMexApiLogging;
import com.calderex.phoneposapi.transactionapi.data.LocalTransactionHistoryItem;
import com.calderex.phoneposapi.transactionapi.data.TransactionApiErrorResponse;
import com.calderex.phoneposapi.transactionapi.data.TransactionBlockBypassMode;
import com.calderex.phoneposapi.transactionapi.data.TransactionLanguage;
import com.calderex.phoneposapi.transactionapi.data.TransactionRecoveryRequest;
import com.calderex.phoneposapi.transactionapi.data.TransactionRequest;
import com.calderex.phoneposapi.transactionapi.data.TransactionResponse;
import com.calderex.phoneposapi.transactionapi.data.TransactionResult;
import com.calderex.phoneposapi.transactionapi.data.TransactionStatus;
import com.calderex.phoneposapi.transactionapi.factory.TransactionResponseFactory;
import com.calderex.phoneposapi.transactionapi.utils.PaymentHelper;

import api.RecoveryApi;
import api.TransactionApi;
import callback.RecoveryCallback;
import callback.RecoveryCancelListener;
import com.calderex.phoneposapi.transactionapi.callback.TransactionCallback;
import formatting.JsonFormatter;
import internal.LaunchRequest;
import internal.LocalHistoryStore;
import internal.PaymentCallback;
import internal.PaymentProcessor;
import internal.RecoveryResponseHandler;
import internal.RecoverySender;
import internal.ScreenLauncher;

import eu.elnerex.mapi.core.terminal.ExternalTerminal;

import lombok.Setter;

public class LowLevelTransactionApi implements TransactionApi {

    /**
     * Shared with RecoveryApiImpl; prepareSdk, isSupported and getPeriodClosingService all throw
     * UnsupportedOperationException with this text.
     */
    static final String DEPRECATED_MESSAGE =
            "Please use GarnoMexFactory.getGarnoMexApi(..).getTransactionApi() instead of the deprecated " +
                    "GarnoMexFactory.getTransactionApi(..)";

    /**
     * Delay before a transaction screen launch is attempted; the launch happens only if the
     * operation is still flagged by then.
     */
    private static final long SCREEN_DELAY_MS = 500;
    /**
     * Minimum wait, measured from the last finishOperation, before the next operation's work is
     * posted.
     */
    private static final long MIN_OPERATION_GAP_MS = 500;
    private static final long RECOVERY_DELAY_MS = 500;
    /**
     * Initial values of responseTimeout and connectTimeout below, passed to
     * PaymentHelper.createTerminal whenever a terminal is built.
     */
    private static final int DEFAULT_RESPONSE_CODE = 20007;
    private static final int DEFAULT_CONNECT_CODE = 20002;

    private final String deviceId;

    /**
     * Package-private so RecoveryApiImpl can read the last history item for
     * getLastRecoveryRequest.
     */
    final LocalHistoryStore transactionHistory;

    private final PaymentProcessor transactionSender;

    private final RecoverySender recoverySender;

    private final ScreenLauncher screenLauncher;

    /**
     * Set by startNextOperation before its delay and cleared only by finishOperation; the start
     * guards and every pending screen launch read it.
     */
    private Boolean operationInProgress = false;

    /**
     * Seeded from history in the constructor and replaced on each pay call; recovery outcomes are
     * recorded under it, and payment outcomes fall back to it.
     */
    private String lastRequestId;

    /**
     * Starts at construction time, so an operation started within the gap after construction is
     * also delayed.
     */
    private long lastOperationTime = System.currentTimeMillis();

    private TransactionLanguage sdkLanguage = TransactionLanguage.NONE;

    private TransactionLanguage localLanguage = TransactionLanguage.NONE;

    /**
     * Read only when createTerminal runs, so a change affects terminals built for later
     * operations.
     */
    @Setter
    private int connectTimeout = DEFAULT_CONNECT_CODE;

    @Setter
    private int responseTimeout = DEFAULT_RESPONSE_CODE;

    /**
     * Built once in the constructor; getPeriodClosingOperations always returns this same instance.
     */
    private RecoveryApi recoveryApi;

    private RecoveryApi createRecoveryApi() {
        return new RecoveryApiImpl(this);
    }

    public LowLevelTransactionApi(String deviceId, LocalHistoryStore transactionHistory, PaymentProcessor transactionSender, RecoverySender recoverySender, ScreenLauncher screenLauncher) {
        this.deviceId = deviceId;
        this.transactionHistory = transactionHistory;
        this.transactionSender = transactionSender;
        this.recoverySender = recoverySender;
        this.screenLauncher = screenLauncher;
        // After a restart, lastRequestId continues from the newest stored item; with empty history
        // it stays null.
        if (transactionHistory.getLastItem() != null) {
            this.lastRequestId = transactionHistory.getLastItem().getRequestId();
        }
        this.recoveryApi = createRecoveryApi();
    }

    private void sendTransaction(TransactionRequest transactionRequest, TransactionCallback transactionCallback, Context context) {
        log("sending transaction data");
        // A fresh terminal is built with the current language and timeouts, and pay returns the
        // request id this transaction is tracked under.
        lastRequestId = transactionSender.pay(transactionRequest, createTerminal(), createTransactionCallback(transactionCallback));
        // Stored right after pay returns, so while the payment runs the newest history item is
        // this request, read by hasUnresolvedTransaction and getLastRecoveryRequest.
        transactionHistory.saveItem(LocalTransactionHistoryItem.getUnresolvedItem(lastRequestId));
        scheduleScreenLaunch(SCREEN_DELAY_MS, context);
    }

    private boolean hasUnresolvedTransaction() {
        // Reads only the newest history item; older items do not affect the block.
        return !transactionHistory.getLastItem().isResolved();
    }

    boolean isOperationInProgress() {
        return operationInProgress;
    }

    void startTransaction(TransactionRequest transactionRequest, TransactionCallback transactionCallback, Context context) {
        sendTransaction(transactionRequest, transactionCallback, context);
    }

    private void runRecovery(TransactionRecoveryRequest transactionRecoveryRequest, RecoveryCallback recoveryCallback, Context context) {
        recoverWithDelay(transactionRecoveryRequest, recoveryCallback, context);
    }

    void finishOperation() {
        // Clearing the flag first means a screen launch that is already running finds shouldLaunch
        // false, and cancel drops one that is still queued.
        setOperationInProgress(false);
        screenLauncher.cancel();
        // Restarts the gap measured by remainingDelay.
        lastOperationTime = System.currentTimeMillis();
    }

    private void recordFinalStatus(TransactionStatus transactionStatus, String requestId) {
        // The status is saved before finishing, so the history is up to date by the time the next
        // operation can pass the busy guard.
        transactionHistory.saveItem(LocalTransactionHistoryItem.getForStatus(requestId, transactionStatus));
        finishOperation();
    }

    void log(String message) {
        GarnoMexApiLogging.log("LowLevelTransactionApi", message);
    }

    // the local language wins unless it was left at NONE
    private TransactionLanguage resolveLanguage() {
        // Example: local NONE with sdk UNKNOWN falls through and returns NONE; local NONE with any
        // other sdk value returns the sdk value.
        if (localLanguage == TransactionLanguage.NONE && sdkLanguage != TransactionLanguage.UNKNOWN) {
            return sdkLanguage;
        } else {
            return localLanguage;
        }
    }

    private void scheduleScreenLaunch(long screenDelay, Context context) {
        screenLauncher.launchDelayed(screenDelay, new LaunchRequest() {
            @Override
            public boolean shouldLaunch() {
                log("requested to launch operation, isOperationIn Progres = " + isOperationInProgress());
                // Checked when the delay expires, not when it is scheduled: if the operation
                // finished within those 500 ms, no screen is opened.
                return isOperationInProgress();
            }

            @Override
            public Context getContext() {
                log("giving back the context = " + context);
                return context;
            }
        });
    }

    private int getResponseTimeout() {
        return responseTimeout;
    }


    // time still to wait so that consecutive operations keep a minimum gap
    private long remainingDelay() {

        // Example: finished 200 ms ago gives 500 − 200 = 300 ms still to wait; 600 ms ago gives 0.
        long timeWaited = System.currentTimeMillis() - lastOperationTime;

        if (timeWaited < MIN_OPERATION_GAP_MS) {
            return MIN_OPERATION_GAP_MS - timeWaited;
        } else {
            return 0;
        }
    }

    ExternalTerminal createTerminal() {
        // A new terminal is built on each call, also by RecoveryApiImpl, so language and timeout
        // changes take effect on the next operation.
        return PaymentHelper.createTerminal(resolveLanguage().getMapiCode(), getConnectTimeout(), getResponseTimeout());
    }

    private RecoveryResponseHandler createRecoveryCallback(RecoveryCallback recoveryCallback) {
        return new RecoveryResponseHandler() {
            @Override
            public void onSuccess(TransactionResponse transactionResponse) {
                // In all three outcomes the client is told before recordFinalStatus, so
                // isOperationInProgress is still true inside the client's callback.
                log("receive success callback " + JsonFormatter.toJson(transactionResponse));
                recoveryCallback.onRecoverySuccess(transactionResponse);
                // Recovery outcomes are stored under lastRequestId, not under an id taken from the
                // response.
                recordFinalStatus(transactionResponse.getTransactionStatus(), lastRequestId);
            }

            @Override
            public void onFailure(TransactionApiErrorResponse transactionApiErrorResponse) {
                log("received failure callback with status = " + transactionApiErrorResponse.getTransactionStatus());
                log("receive failure callback " + JsonFormatter.toJson(transactionApiErrorResponse));
                recoveryCallback.onRecoveryFailed(transactionApiErrorResponse);
                recordFinalStatus(transactionApiErrorResponse.getTransactionStatus(), lastRequestId);
            }

            @Override
            public void onUnknown(TransactionApiErrorResponse transactionApiErrorResponse) {
                log("receive unknown callback " + JsonFormatter.toJson(transactionApiErrorResponse));
                recoveryCallback.onRecoveryResultUnknown(transactionApiErrorResponse);
                recordFinalStatus(transactionApiErrorResponse.getTransactionStatus(), lastRequestId);
            }

        };
    }

    private String resolveRequestId(TransactionResult transactionResult) {
        // Example: a response without a TransactionResult stores its status under lastRequestId,
        // the id pay returned for this transaction.
        if (transactionResult != null) {
            return transactionResult.getRequestId();
        } else {
            return lastRequestId;
        }
    }

    private int getConnectTimeout() {
        return connectTimeout;
    }

    private PaymentCallback createTransactionCallback(TransactionCallback transactionCallback) {
        return new PaymentCallback() {
            @Override
            public void onSuccess(TransactionResponse transactionResponse) {
                transactionCallback.onTransactionSuccess(transactionResponse);
                recordFinalStatus(transactionResponse.getTransactionStatus(), resolveRequestId(transactionResponse.getTransactionResult()));
            }

            @Override
            public void onFailure(TransactionApiErrorResponse transactionApiErrorResponse) {
                // Only status UNKNOWN goes to onTransactionResultUnknown; every other failure
                // status goes to onTransactionFailed, and both are recorded the same way.
                if (TransactionStatus.UNKNOWN.equals(transactionApiErrorResponse.getTransactionStatus())) {
                    transactionCallback.onTransactionResultUnknown(transactionApiErrorResponse);
                } else {
                    transactionCallback.onTransactionFailed(transactionApiErrorResponse);
                }
                recordFinalStatus(transactionApiErrorResponse.getTransactionStatus(), resolveRequestId(transactionApiErrorResponse.getTransactionResult()));
            }
        };
    }

    private void resolveLastItem() {
        // Expects the history to hold a last item; its request id is kept and it is replaced by
        // the item getResolvedItem builds.
        final LocalTransactionHistoryItem item = transactionHistory.getLastItem();
        transactionHistory.saveItem(LocalTransactionHistoryItem.getResolvedItem(item.getRequestId()));
    }

    public void recoverWithDelay(TransactionRecoveryRequest transactionRecoveryRequest, RecoveryCallback recoveryCallback, Context context) {
        log("initiating recovery with screen delay");
        // Performs no busy check itself; startRecovery applies it before posting this.
        recoverySender.recover(transactionRecoveryRequest, createTerminal(), createRecoveryCallback(recoveryCallback));
        scheduleScreenLaunch(RECOVERY_DELAY_MS, context);
    }

    @Override
    public void startTransactionWithMode(TransactionRequest transactionRequest, TransactionCallback transactionCallback, Context context, TransactionBlockBypassMode transactionBlockBypassMode) {
        // Being busy is checked first, so a busy API always answers with the in-progress response
        // even when recovery is also required.
        if (isOperationInProgress()) {
            log("failing transaction as another operation is in progress");
            transactionCallback.onTransactionFailed(TransactionResponseFactory.anotherOperationInProgressResponse());
            return;
        }
        // Any mode other than DEFAULT lets a transaction start even though the last one is
        // unresolved.
        if (hasUnresolvedTransaction() && TransactionBlockBypassMode.DEFAULT.equals(transactionBlockBypassMode)) {
            log("failing transaction as last one was not resolved, mode = " + transactionBlockBypassMode.name());
            transactionCallback.onTransactionFailed(TransactionResponseFactory.recoveryRequiredResponse());
            return;
        }
        // The flag is set at once, and the transaction itself runs after the remaining gap.
        startNextOperation(() -> startTransaction(transactionRequest, transactionCallback, context));
    }

    @Override
    public void startTransactionDefault(TransactionRequest transactionRequest, TransactionCallback transactionCallback, Context context) {
        startTransactionWithMode(transactionRequest, transactionCallback, context, TransactionBlockBypassMode.DEFAULT);
    }

    @Override
    public void startRecovery(TransactionRecoveryRequest transactionRecoveryRequest, RecoveryCallback recoveryCallback, Context context) {
        if (isOperationInProgress()) {
            log("failing recovery as another operation is in progress");
            recoveryCallback.onRecoveryFailed(TransactionResponseFactory.anotherOperationInProgressResponse());
            return;
        }
        // Drops a screen launch still queued from an earlier operation, so it cannot open during
        // the recovery.
        screenLauncher.cancel();
        startNextOperation(() -> runRecovery(transactionRecoveryRequest, recoveryCallback, context));
    }

    @Override
    public void cancelMandatoryRecovery(TransactionRecoveryRequest transactionRecoveryRequest, RecoveryCancelListener recoveryCancelListener, Context context) {
        // Marks the newest history item resolved, so hasUnresolvedTransaction no longer blocks
        // DEFAULT-mode transactions.
        resolveLastItem();
        // the listener (the deep link's) must not be null
        recoveryCancelListener.getClass();
        DeeplinkActivity.handleAcceptedRecovery(transactionRecoveryRequest);
    }

    @Override
    public RecoveryApi getPeriodClosingOperations() {
        return recoveryApi;
    }

    @Override
    public boolean updateLanguage(TransactionLanguage language) {
        // Null is stored as NONE, so resolveLanguage then falls back to the sdk language.
        localLanguage = language == null ? TransactionLanguage.NONE : language;
        log("set local language to " + localLanguage);
        // Returns false only for UNKNOWN, which is still stored; null returns true.
        return !TransactionLanguage.UNKNOWN.equals(language);
    }

    @Override
    public void prepareSdk(Context context) {
        throw new UnsupportedOperationException(DEPRECATED_MESSAGE);
    }

    public void startNextOperation(Runnable runnable) {
        log("start next operation was initiated");
        // Set before the delay so that calls arriving during the wait are rejected by the busy
        // guards.
        setOperationInProgress(true);
        long remainingDelay = remainingDelay();
        // The Handler is bound to the calling thread's Looper; with a delay of 0 the runnable is
        // queued to run next rather than run inline.
        new Handler().postDelayed(runnable, remainingDelay);
    }

    public void setOperationInProgress(boolean operationInProgress) {
        this.operationInProgress = operationInProgress;
    }

    public void setSdkLanguage(TransactionLanguage sdkLanguage) {
        // Null becomes NONE, and resolveLanguage then returns the local language.
        this.sdkLanguage = sdkLanguage == null ? TransactionLanguage.NONE : sdkLanguage;
        log("set sdk language to " + this.sdkLanguage);
    }
}
