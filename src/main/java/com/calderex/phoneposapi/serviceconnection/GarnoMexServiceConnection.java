/*
 * Connects the app to the GarnoMex service and exposes the GarnoMexApiClient calls on top of it.
 * Most requests first store their caller's callback in a single field, then send a Message with a
 * fixed what code through serviceClient, either directly or through runOrQueuePendingAction.
 * Replies come back through ServiceCallbacks, which calls the package-private result methods here;
 * those methods find the stored callback, invoke it, and in some cases clear it. Personalisation
 * and transaction-history requests first ask for terminal status and then branch on the
 * TerminalState that comes back. A second request of the same kind made before the reply arrives
 * replaces the first caller's callback.
 */
package com.calderex.phoneposapi.serviceconnection;

import callbacks.AssetEntry;
import callbacks.AssetOverride;
import callbacks.BackoffPolicy;
import callbacks.ExistenceCallback;
import callbacks.LogRequest;
import callbacks.PersonalisationStatusCallback;
import callbacks.RecoveryCallback;
import callbacks.ResetCallback;
import callbacks.ResumeCallback;
import callbacks.RiveConfig;
import callbacks.TerminalStatusCallback;
import requests.PersonalisationRequest;
import transactions.TransactionListConsumer;
import transactions.TransactionReportConsumer;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;

import com.calderex.phoneposapi.personalisationapi.constants.TerminalErrorMessage;
import com.calderex.phoneposapi.personalisationapi.constants.TerminalState;
import com.calderex.phoneposapi.personalisationapi.data.PersonalisationInfo;
import com.calderex.phoneposapi.personalisationapi.data.PersonalisationOptions;
import com.calderex.phoneposapi.personalisationapi.data.GarnoMexEnvironment;
import com.calderex.phoneposapi.personalisationapi.data.GarnoMexTheme;
import com.calderex.phoneposapi.personalisationapi.data.SessionError;
import com.calderex.phoneposapi.transactionapi.data.TransactionHistoryErrorResponse;
import com.calderex.phoneposapi.transactionapi.data.TransactionHistoryListRequest;
import com.calderex.phoneposapi.transactionapi.data.TransactionHistoryReportRequest;
import com.calderex.phoneposapi.transactionapi.utils.TimeoutTimer;

import device.compat.CompatibilityChecker;
import tasks.TimeoutTask;
import util.Logger;
import util.Serializer;

import java.util.LinkedList;
import java.util.Queue;
import java.util.function.Consumer;

/**
 * Client side of the binding to the GarnoMex service. Each request is wrapped in a
 * ProgressListener: onDone sends a Message to the bound service, and onProgress reports failure
 * without contacting it. Requests made while unbound wait in pendingActions until
 * ServiceCallbacks.onConnected drains them.
 */
public class GarnoMexServiceConnection implements GarnoMexApiClient {
    /**
     * Sixty seconds, given to the TimeoutTimer that startRecovery creates.
     */
    private static final long TIMEOUT_MILLIS  = 60_000;
    /**
     * Sixty-second delay for the TransactionTask that scheduleRetryTimeout posts while
     * requestTerminalReady waits for its reply.
     */
    private static final long RETRY_TIMEOUT_MILLIS = 60_000;
    private final GarnoMexEnvironment environment;
    final TerminalConnection serviceClient;
    /**
     * FIFO queue of actions that arrived while unbound. runNextPending is the only code here that
     * removes from it, taking one action per call.
     */
    private final Queue<ProgressListener> pendingActions = new LinkedList<>();
    private final ConnectionCallback callbacks;
    /**
     * The no-argument Handler binds to the constructing thread's Looper, so the constructor must
     * run on a thread that has one, or Android throws.
     */
    private final Handler handler;
    /**
     * Holds the most recently posted retry task so that cancelTimeout can remove it. It is null
     * when no retry task is pending.
     */
    private Runnable timeoutRunnable;
    private TerminalStatusCallback terminalStatusCallback;
    private ExistenceCallback existenceCallback;
    private PersonalisationStatusCallback personalisationStatusCallback;
    private ResumeCallback resumeCallback;
    private AssetEntry themeCallback;
    /**
     * Package-private because ServiceCallbacks reads it, invokes it and clears it directly.
     */
    AssetOverride personalisationInfoCallback;
    private BackoffPolicy optionsCallback;
    private RiveConfig sessionTokenCallback;
    private RecoveryCallback recoveryCallback;
    private LogRequest logCallback;
    private TransactionListConsumer transactionHistoryCallback;
    private TransactionListConsumer transactionHistoryListCallback;
    private TransactionReportConsumer transactionHistoryReportCallback;
    /**
     * A new timer is created on every startRecovery call. notifyRecoveryResult cancels the timer
     * once a result arrives.
     */
    private TimeoutTimer timeoutTimer;

    public GarnoMexServiceConnection(GarnoMexEnvironment environment, TerminalConnection serviceClient, Context context) {
        // callbacks must be assigned before the connect call at the end of the constructor,
        // because connect receives this field; moving the assignment later would pass null.
        this.callbacks = createCallbacks();
        this.handler = new Handler();
        this.environment = environment;
        this.serviceClient = serviceClient;
        // Binding starts at once. Requests made before it completes are queued, provided the
        // package is installed.
        this.serviceClient.connect(callbacks, context);
    }

    void processPendingQueue() {
        runNextPending();
    }

    private void runNextPending() {
        // An empty queue returns before anything is posted, so a connect with nothing queued
        // schedules no follow-up task.
        if (pendingActions.isEmpty()) return;
        ProgressListener action = pendingActions.poll();
        // The action is sent without checking the connection again, because this path is reached
        // from ServiceCallbacks.onConnected.
        action.onDone();
        // After the one action is sent, a kind-0 TransactionTask is posted 500 ms later on a
        // Handler for the current thread's Looper.
        new Handler().postDelayed(
                new TransactionTask(this, 0),
                500
        );
    }

    private void onRecoveryReset() {
    }

    void logEvent(String message) {
        Logger.log("service_based_p_api", message);
    }

    /**
     * There are three outcomes. If the service is bound, the action is sent now. If the GarnoMex
     * package is missing, the action fails at once with onProgress(1, 2312). Otherwise it is
     * queued and connect is called again. Each call made while unbound issues its own connect.
     */
    private void runOrQueuePendingAction(ProgressListener action, Context context) {
        logEvent("pending action requested + " + action.getClass().getName());
        if (serviceClient.isConnected()) {
            logEvent("resuming pending action as service is connected");
            action.onDone();
        } else if (!isGarnoMexInstalled(context)) {
            logEvent("failing pending action as garnomex can not be found");
            // The pair (1, 2312) reaches the listener as (status, errorCode). For example,
            // requestStatus passes it to onStatusResult, which builds TerminalState.from(1) and a
            // TerminalErrorMessage with code 2312.
            action.onProgress(1, 2312);
        } else {
            logEvent("suspending pending action and re-connecting to service");
            // A queued action stays here until runNextPending polls it. Until then, neither its
            // onDone nor its onProgress runs.
            pendingActions.add(action);
            serviceClient.connect(callbacks, context);
        }
    }

    private void requestTransactionHistory(final int requestType, Object payload, Consumer<TransactionHistoryErrorResponse> consumer, Context context) {
        // The status reply gates the history request. The lambda becomes terminalStatusCallback,
        // so it replaces any status request still waiting. requestType 0, 1 or 2 later selects the
        // count, list or report consumer in logTransactionHistoryResult.
        requestStatus(context, (status, error) -> handleTransactionRequestState(requestType, payload, consumer, context, status, error));
    }

    private void scheduleRetryTimeout() {
        // This overwrites timeoutRunnable without removing an earlier posted task, so
        // cancelTimeout can remove only the most recent one.
        this.timeoutRunnable = new TransactionTask(
                this, 1
        );
        if (handler != null) { handler.postDelayed(timeoutRunnable, RETRY_TIMEOUT_MILLIS); }
    }

    private void cancelTimeout() {
        if (handler != null && timeoutRunnable != null) {
            handler.removeCallbacks(timeoutRunnable);
            // Clearing the field makes further cancelTimeout calls do nothing until the next task
            // is scheduled.
            timeoutRunnable = null;
        }
    }

    private String buildEnvironmentName() {
        // This string travels as the "environment" extra or bundle value in the personalisation,
        // resume and session-token requests.
        return Serializer.serialize(environment);
    }

    private ConnectionCallback createCallbacks() {
        return new ServiceCallbacks(this);
    }

    private boolean isGarnoMexInstalled(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            // The package is looked up by the environment's application id. NameNotFoundException
            // is the only "not installed" signal, and the result is not cached, so each queued
            // request checks again.
            packageManager.getPackageInfo(environment.getApplicationId(), PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Reached through the static forwarders below. Each of these three methods forwards to its own
     * consumer field, which must already be set by the matching request.
     */
    private void onTransactionHistoryReportError(TransactionHistoryErrorResponse response) {
        transactionHistoryReportCallback.onError(response);
    }

    private void onTransactionHistoryListError(TransactionHistoryErrorResponse response) {
        transactionHistoryListCallback.onError(response);
    }

    private void onTransactionHistoryCountError(TransactionHistoryErrorResponse response) {
        transactionHistoryCallback.onError(response);
    }

    private void onPendingReset() {
    }

    private void onSessionTokenTimeout() {
        // Reached through resetState. It reports a SessionError built with no message to the
        // stored session-token callback.
        sessionTokenCallback.onSessionTokenError(new SessionError());
    }

    private void resetPersonalisationState() {
    }

    private static void clearStaticState() {
    }

    private void onTransactionHistoryReportTimeout() {
        new TransactionHistoryErrorResponse();
        throw null;
    }

    private void onTransactionHistoryListTimeout() {
        new TransactionHistoryErrorResponse();
        throw null;
    }

    private void onTransactionHistoryCountTimeout() {
        new TransactionHistoryErrorResponse();
        throw null;
    }

    private void onPersonalisationTimeout() {
        // Reached through processPendingActions. It reports status 0, the same value
        // requestTerminalReady's onProgress reports on a local failure.
        notifyPersonalisationStatus(0);
    }

    private void onServiceReset() {
    }

    private void onPersonalisationReset() {
    }

    private void onStatusRecovered() {
    }

    void notifyPersonalisationStatus(int status) {
        // The retry task is cancelled first, so a reply from the service stops a later timeout
        // from firing.
        cancelTimeout();
        logEvent("received perso status with arg1 = " + status);
        if (existenceCallback != null) {
            existenceCallback.onTerminalReady(status);
            // The callback is one-shot. After the first status, from the service or from a local
            // failure, any later status for the same request is logged but delivered to no one.
            existenceCallback = null;
        }
    }

    /**
     * errorMessage is -1 when the service reply has no terminal_status_error_message.
     * updateReminder is false for local failures.
     */
    void onStatusResult(int status, int errorMessage, boolean updateReminder) {
        logEvent("retrieved status = " + status);
        if (terminalStatusCallback != null) {
            terminalStatusCallback.onStatus(
                    TerminalState.from(status),
                    new TerminalErrorMessage(errorMessage, updateReminder)
            );
            // Clearing the callback makes the chained lambdas in requestTransactionHistory,
            // requestPersonalisationStatus and startPersonalisation run at most once per request.
            terminalStatusCallback = null;
        } else {
            logEvent("the result of status was ignored as callback was null, the result = " + status + ", and the status code is " + errorMessage);
        }
    }

    void deliverClientExistence(boolean exists) {
        // Unlike the status callback, resumeCallback is never cleared here, so every what-2 reply
        // reaches the same caller.
        if (resumeCallback == null) {
            logEvent("the result of user existence was ignored as callback is null, the result = " + exists);
        } else {
            resumeCallback.onClientExists(exists);
        }
    }

    void logSessionTokenResult(String errorMessage, String token) {
        if (sessionTokenCallback == null) {
            logEvent("setSessionToken result was ignored");
        } else if (errorMessage != null) {
            sessionTokenCallback.onSessionTokenError(new SessionError(errorMessage));
        } else {
            sessionTokenCallback.onSessionTokenSet(token);
        }
    }

    void logLogSubmissionResult(Bundle data) {
        if (logCallback == null) {
            logEvent("terminal log submission result was ignored as callback was null");
        } else {
            logCallback.onLogSubmitted(data);
        }
    }

    void notifyRecoveryResult(int result) {
        // The timer is cancelled before the callback runs, so the recovery timeout task does not
        // follow a real result. The callback is kept afterwards.
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
        if (recoveryCallback == null) {
            logEvent("recovery result was ignored as callback was null");
        } else {
            recoveryCallback.onRecoveryResult(result);
        }
    }

    void logTransactionHistoryResult(int requestType, String errorCode, String payload) {
        // A null errorCode means success and the payload is delivered as is. Otherwise only the
        // code string is wrapped.
        TransactionHistoryErrorResponse error = errorCode == null ? null : new TransactionHistoryErrorResponse(errorCode);
        // requestType 2 means report, 1 means list and 0 means count. The -1 that ServiceCallbacks
        // uses for a missing key, or a type whose consumer is unset, falls through to the log
        // line. For example, type 1 with errorCode "5" calls the list consumer's onError with a
        // response carrying "5".
        if (requestType == 2 && transactionHistoryReportCallback != null) {
            if (error != null) transactionHistoryReportCallback.onError(error);
            else transactionHistoryReportCallback.onTransactionHistoryReport(payload);
        } else if (requestType == 1 && transactionHistoryListCallback != null) {
            if (error != null) transactionHistoryListCallback.onError(error);
            else transactionHistoryListCallback.onTransactionHistory(payload);
        } else if (requestType == 0 && transactionHistoryCallback != null) {
            if (error != null) transactionHistoryCallback.onError(error);
            else transactionHistoryCallback.onTransactionHistory(payload);
        } else {
            logEvent("transaction history result was ignored (" + requestType + ")");
        }
    }

    /**
     * Only STATUS_PERSONALIZATION_IN_PROGRESS can succeed. It succeeds only if the GarnoMex
     * package has an activity for the continue-personalisation action. The intent is only resolved
     * here, never started. Every other state reports failure.
     */
    private void handleTerminalState(PersonalisationStatusCallback callback, ComponentActivity activity, TerminalState status, TerminalErrorMessage error) {
        switch (status) {
            case STATUS_TERMINAL_OPERATIONAL:
            case STATUS_TERMINAL_NOT_OPERATIONAL:
                callback.onFailure();
                break;
            case STATUS_PERSONALIZATION_NOT_DONE_YET:
                callback.onFailure();
                break;
            case STATUS_APP_IS_OUTDATED:
                callback.onFailure();
                break;
            case STATUS_PERSONALIZATION_IN_PROGRESS:
                Intent intent = new Intent();
                intent.setAction("com.calderex.sandbox.garnomex.action.CONTINUE_PERSONALISATION");
                intent.setPackage(environment.getApplicationId());
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    callback.onSuccess();
                } else {
                    callback.onFailure();
                }
                break;
            default:
                callback.onFailure();
                break;
        }
    }

    private void handleTransactionRequestState(int requestType, Object payload, Consumer consumer, Context context, TerminalState status, TerminalErrorMessage error) {
        // Only an operational terminal leads to the what-21 request; the request is still subject
        // to the same send-or-queue rules as any other.
        if (status == TerminalState.STATUS_TERMINAL_OPERATIONAL) {
            ProgressListener action = new TransactionHistoryPendingAction(this, requestType, payload, consumer);
            runOrQueuePendingAction(action, context);
        } else {
            // Every non-operational state gets TERMINAL_IN_UNSUPPORTED_STATE, unless the reason is
            // a connection failure. For example, when the package is missing, status arrives with
            // code 2312; unless TerminalState.from(1) is operational, the consumer receives error
            // code "2312".
            TransactionHistoryErrorResponse.TransactionHistoryError errorType = TransactionHistoryErrorResponse.TransactionHistoryError.TERMINAL_IN_UNSUPPORTED_STATE;
            if (error.getReason() == TerminalErrorMessage.InternalError.TERMINAL_CONNECTION_FAILURE) {
                errorType = TransactionHistoryErrorResponse.TransactionHistoryError.TERMINAL_CONNECTION_FAILURE;
            }
            consumer.accept(new TransactionHistoryErrorResponse(Integer.toString(error.getErrorCode()), errorType));
        }
    }

    private void onStatusError(int status, int errorMessage) {
    }

    private void handleOptionsError(boolean optionsUpdated, PersonalisationOptions options) {
        throw null;
    }

    void onOptionsUpdated(boolean optionsUpdated, String optionsString) {
        // With no stored callback, the reply is dropped without a log line, unlike most result
        // methods here.
        if (optionsCallback != null) {
            optionsCallback.onOptionsUpdated(optionsUpdated, optionsString);
        }
    }

    void handleThemeError(boolean themeSet) {
        if (themeCallback != null) {
            themeCallback.onThemeSet(themeSet);
        }
    }

    private void handlePersonalisationState(PersonalisationStatusCallback callback, PersonalisationRequest request, ComponentActivity activity, TerminalState status, TerminalErrorMessage error) {
        logEvent("personalisation status received with " + status + ", " + error);
        // Only STATUS_PERSONALIZATION_NOT_DONE_YET can succeed. The intent is built and resolved
        // but not started, so success means only that a matching activity exists.
        switch (status) {
            case STATUS_TERMINAL_OPERATIONAL:
            case STATUS_TERMINAL_NOT_OPERATIONAL:
            case STATUS_PERSONALIZATION_IN_PROGRESS:
                callback.onFailure();
                break;
            case STATUS_PERSONALIZATION_NOT_DONE_YET:
                Intent intent = new Intent();
                // The intent action is whatever name the request's provideAction supplies. The
                // client_id, options and environment extras are attached before the resolve check.
                intent.setAction(request.provideAction().getName());
                intent.setPackage(environment.getApplicationId());
                intent.putExtra(
                        "client_id",
                        request.provideData()
                );
                intent.putExtra(
                        "options",
                        request.getOptions()
                );
                intent.putExtra(
                        "environment",
                        buildEnvironmentName()
                );
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    callback.onSuccess();
                } else {
                    callback.onFailure();
                }
                break;
            case STATUS_APP_IS_OUTDATED:
                callback.onFailure();
                break;
            default:
                callback.onFailure();
                break;
        }
    }

    private void handleActivityResultFromPersonalisation(ActivityResult result) {
        logEvent("received activity result from perso, the callback is running");
        logEvent("ignoring personalisation result as the callback was removed");
    }

    @Override
    public void unbind(Context context) {
        // Only the binding is released. pendingActions and the stored callbacks are left as they
        // are.
        serviceClient.disconnect(context);
    }

    @Override
    public void requestStatus(Context context, TerminalStatusCallback callback) {
        logEvent("requested status");
        // The callback is stored before the action runs, because onProgress can fire synchronously
        // when the package is missing, and onStatusResult reads this field.
        this.terminalStatusCallback = callback;
        ProgressListener action = new ProgressListener() {
            @Override
            public void onDone() {
                logEvent("on pending success");
                // What code 3 is the code that ServiceCallbacks treats as a status reply: it reads
                // arg1 as the state and terminal_status_error_message as the error code.
                Message message = Message.obtain(null, 3);
                serviceClient.sendMessage(message);
            }

            @Override
            public void onProgress(int status,int error) {
                logEvent("on failed pending status request");
                onStatusResult(status, error, false);
            }
        };
        runOrQueuePendingAction(action, context);
    }

    @Override
    public void requestTransactionHistoryList(TransactionHistoryListRequest request, TransactionListConsumer consumer, Context context) {
        this.transactionHistoryListCallback = consumer;
        // requestType 1 is the list slot that logTransactionHistoryResult checks.
        requestTransactionHistory(1, request, new ErrorResponseConsumer(this, 1), context);
    }

    @Override
    public void sendLog(LogRequest logRequest) {
        this.logCallback = logRequest;
        // Unlike the queued requests, this message is sent at once whatever the binding state. The
        // what-22 reply's whole Bundle goes to logCallback.
        Message message = Message.obtain(null, 22);
        serviceClient.sendMessage(message);
    }

    @Override
    public void handleActivityResult(ActivityResult result) {
        handleActivityResultFromPersonalisation(result);
    }

    @Override
    public void requestPersonalisationStatus(ComponentActivity activity, PersonalisationStatusCallback callback) {
        // The activity serves as the Context for the status request and also provides the
        // PackageManager for the resolve check.
        requestStatus(activity, (status, error) -> handleTerminalState(callback, activity, status, error));
    }

    @Override
    public void requestTransactionHistoryCount(TransactionHistoryListRequest request, TransactionListConsumer consumer, Context context) {
        this.transactionHistoryCallback = consumer;
        // requestType 0 is the count slot that logTransactionHistoryResult checks.
        requestTransactionHistory(0, request, new ErrorResponseConsumer(this, 2), context);
    }

    @Override
    public void initialize(Context context) {
        logEvent("requesting preflight action");
        ProgressListener action = new ProgressListener() {
            @Override
            public void onDone() {
                // ServiceCallbacks has no case for what code 15, so no reply to this request
                // reaches a callback. A local failure is ignored as well.
                Message message = Message.obtain(null, 15);
                serviceClient.sendMessage(message);
            }

            @Override
            public void onProgress(int status,int errorCode) {

            }
        };
        runOrQueuePendingAction(action, context);
    }

    @Override
    public void requestTerminalReady(Context context, ExistenceCallback callback) {
        this.existenceCallback = callback;
        ProgressListener action = new ProgressListener() {
            @Override
            public void onDone() {
                // The retry task is posted before the message is sent, and only once the service
                // is bound; time spent in the queue therefore does not count toward the sixty
                // seconds.
                scheduleRetryTimeout();
                logEvent("on pending success");
                // The service answers with what code 4, whose arg1 goes to
                // notifyPersonalisationStatus.
                serviceClient.sendMessage(Message.obtain(null, 4));
            }

            @Override
            public void onProgress(int status, int errorCode) {
                notifyPersonalisationStatus(0);
            }
        };
        runOrQueuePendingAction(action, context);

    }

    @Override
    public void startPersonalisation(PersonalisationRequest request, ComponentActivity activity, PersonalisationStatusCallback callback) {
        logEvent("starting personalisation");
        // The personalisation intent is built only after the status reply, from the same request
        // object.
        requestStatus(activity, (status, error) -> handlePersonalisationState(callback, request, activity, status, error));
    }

    @Override
    public void requestPersonalisationInfo(Context context, AssetOverride callback) {
        this.personalisationInfoCallback = callback;
        ProgressListener action = new ProgressListener() {
            @Override
            public void onDone() {
                logEvent("on pending success");
                Message message = Message.obtain(null, 10);
                serviceClient.sendMessage(message);
            }

            @Override
            public void onProgress(int status,int error) {
                // On a local failure, the caller receives a placeholder info built from empty
                // strings and false. A service reply, by contrast, is deserialized and marked as
                // connected in ServiceCallbacks.
                PersonalisationInfo info = new PersonalisationInfo("", new PersonalisationInfo.SdkInfo(""), false);
                personalisationInfoCallback.onPersonalisationInfo(info);
            }
        };
        runOrQueuePendingAction(action, context);
    }

    @Override
    public void setSessionToken(String token, RiveConfig callback, Context context) {
        this.sessionTokenCallback = callback;
        final String action = token;
        Runnable timeoutTask = new TransactionTask(
                this, 2
        );
        ProgressListener pendingAction = new ProgressListener() {
            @Override
            public void onDone() {
                Message message = Message.obtain(null, 23);
                Bundle data = new Bundle();
                // The token and the serialized environment travel together under set_session_token
                // and environment. The what-23 reply is read back into logSessionTokenResult.
                data.putString("set_session_token", action);
                data.putString("environment", buildEnvironmentName());
                message.setData(data);
                serviceClient.sendMessage(message);
            }

            @Override
            public void onProgress(int status,int errorCode) {
                // The numeric error code becomes the SessionError message. For example, a missing
                // package gives "2312".
                sessionTokenCallback.onSessionTokenError(new SessionError(Integer.toString(errorCode)));
            }
        };
        runOrQueuePendingAction(pendingAction, context);
    }

    @Override
    public boolean showUi(Context context) {
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity Context. Returns false,
        // without starting anything, when no activity in the GarnoMex package handles the action.
        Intent intent = new Intent();
        intent.setAction("com.calderex.sandbox.garnomex.action.SHOW_UI");
        intent.setPackage(environment.getApplicationId());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
            return true;
        }
        return false;
    }

    @Override
    public void resetSdk(Context context, ResetCallback callback) {
        // This call does not contact the service: the compatibility report is built from the
        // Context and handed to the callback before the method returns.
        CompatibilityChecker checker = new CompatibilityChecker();
        callback.onReset(checker.buildCompatibilityReport(context));
    }

    @Override
    @Deprecated
    public void setTheme(GarnoMexTheme theme, AssetEntry callback) {
        this.themeCallback = callback;
        // This message is sent without queuing. The what-12 reply's "theme" boolean, false when
        // absent, reaches themeCallback.
        Message message = Message.obtain(null, 12);
        Bundle data = new Bundle();
        data.putString("theme", Serializer.serialize(theme));
        message.setData(data);
        serviceClient.sendMessage(message);
    }

    @Override
    public void resumePersonalisation(PersonalisationRequest request, Context context, ResumeCallback callback) {
        this.resumeCallback = callback;
        ProgressListener action = new ProgressListener() {
            @Override
            public void onDone() {
                logEvent("on pending resumed");
                Message message = Message.obtain(null, 2);
                Bundle data = new Bundle();
                // client_id comes from request.provideData(). The what-2 reply's client_exists
                // flag comes back through deliverClientExistence.
                data.putString("client_id", request.provideData());
                data.putString("environment", buildEnvironmentName());
                message.setData(data);
                serviceClient.sendMessage(message);
            }

            @Override
            public void onProgress(int status,int errorCode) {
                logEvent("on pending action failed, with " + status + ", " + errorCode);
                // A local failure is reported as "client does not exist" rather than as an error.
                deliverClientExistence(false);
            }
        };
        runOrQueuePendingAction(action, context);
    }

    @Override
    public void startRecovery(RecoveryCallback callback, Context context) {
        this.recoveryCallback = callback;
        this.timeoutTimer = new TimeoutTimer(
                TIMEOUT_MILLIS,
                new TimeoutTask(
                        this, 1
                )
        );
        ProgressListener action = new ProgressListener() {
            @Override
            public void onDone() {
                // The timer starts only when the message is actually sent, so time spent in the
                // queue does not count toward TIMEOUT_MILLIS.
                timeoutTimer.schedule();
                Message message = Message.obtain(null, 19);
                serviceClient.sendMessage(message);
            }

            @Override
            public void onProgress(int status,int errorCode) {
                // On a local failure, the unscheduled timer is cancelled and recoveryCallback is
                // never called.
                timeoutTimer.cancel();
            }
        };
        runOrQueuePendingAction(action, context);
    }

    @Override
    public void updateOptions(PersonalisationOptions options, BackoffPolicy callback) {
        this.optionsCallback = callback;
        Message message = Message.obtain(null, 20);
        Bundle data = new Bundle();
        data.putString("options", Serializer.serialize(options));
        message.setData(data);
        serviceClient.sendMessage(message);
    }

    @Override
    public void onResult(Object obj) {
        // The cast throws ClassCastException for anything other than an ActivityResult.
        handleActivityResult((ActivityResult) obj);
    }

    @Override
    public void requestTransactionHistoryReport(TransactionHistoryReportRequest request, TransactionReportConsumer consumer, Context context) {
        this.transactionHistoryReportCallback = consumer;
        // requestType 2 is the report slot that logTransactionHistoryResult checks.
        requestTransactionHistory(2, request, new ErrorResponseConsumer(this, 0), context);
    }

    /**
     * Static forwarders for the task and consumer classes of this package.
     */
    public static void runNextPendingAction(GarnoMexServiceConnection owner) {
        owner.runNextPending();
    }

    public static void processPendingActions(GarnoMexServiceConnection owner) {
        // Runs the personalisation timeout path, which reports status 0; it does not touch
        // pendingActions.
        owner.onPersonalisationTimeout();
    }

    public static void resetState(GarnoMexServiceConnection owner) {
        // Runs the session-token timeout path, which sends an empty SessionError to the stored
        // callback.
        owner.onSessionTokenTimeout();
    }

    public static void handleHistoryErrorStatic(GarnoMexServiceConnection owner, TransactionHistoryErrorResponse response) {
        // The three forwarders below route to the report, list and count consumers, in that order.
        owner.onTransactionHistoryReportError(response);
    }

    public static void handleHistoryResponseError(GarnoMexServiceConnection owner, TransactionHistoryErrorResponse response) {
        owner.onTransactionHistoryListError(response);
    }

    public static void handleTransactionError(GarnoMexServiceConnection owner, TransactionHistoryErrorResponse response) {
        owner.onTransactionHistoryCountError(response);
    }

    public static void onRequestTimeout(GarnoMexServiceConnection owner, int kind) {
        // Only logs the kind; no callback is notified.
        owner.logEvent("request " + kind + " timed out");
    }
}
