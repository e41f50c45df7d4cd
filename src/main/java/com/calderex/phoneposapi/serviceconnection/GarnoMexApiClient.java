package com.calderex.phoneposapi.serviceconnection;

import android.content.Context;

import androidx.activity.ComponentActivity;

import callbacks.AssetEntry;
import callbacks.AssetOverride;
import callbacks.BackoffPolicy;
import callbacks.ExistenceCallback;
import callbacks.PersonalisationStatusCallback;
import callbacks.RecoveryCallback;
import callbacks.ResetCallback;
import callbacks.ResumeCallback;
import callbacks.RiveConfig;
import callbacks.TerminalStatusCallback;

import com.calderex.phoneposapi.personalisationapi.data.PersonalisationOptions;
import com.calderex.phoneposapi.personalisationapi.data.GarnoMexTheme;
import com.calderex.phoneposapi.transactionapi.data.TransactionHistoryListRequest;
import com.calderex.phoneposapi.transactionapi.data.TransactionHistoryReportRequest;

import transactions.TransactionListConsumer;
import transactions.TransactionReportConsumer;

import personalisation.PersonalisationApi;
import requests.PersonalisationRequest;

import transaction.TransactionApi;

public interface GarnoMexApiClient extends PersonalisationApi, TransactionApi {

    /**
     * Initializes the client.
     *
     * @param context - app context
     */
    @Override
    void initialize(Context context);

    /**
     * Request a report regarding the history of transactions.
     *
     * @param transactionHistoryReportRequest details for the requested report
     * @param historyReportCallback - A callback for the response of the report request
     * @param context               - context
     */
    @Override
    void requestTransactionHistoryReport(TransactionHistoryReportRequest transactionHistoryReportRequest, TransactionReportConsumer historyReportCallback, Context context);

    /**
     * Request a single page from the history of transactions.
     *
     * @param transactionHistoryListRequest The details that are needed for the request to take place.
     * @param historyCallback -  The callback for the response.
     * @param context    - app context
     */
    @Override
    void requestTransactionHistoryList(TransactionHistoryListRequest transactionHistoryListRequest, TransactionListConsumer historyCallback, Context context);

    /**
     * Generic handling of an activity result.
     *
     * @param result - The result to handle
     */
    @Override
    void handleActivityResult(androidx.activity.result.ActivityResult result);

    /**
     * Reset the SDK state
     *
     * @param context       - the host context
     * @param resetCallback - invoked as callback for the reset operation
     */
    @Override
    void resetSdk(Context context, ResetCallback resetCallback);

    /**
     * Check if the terminal is ready
     *
     * @param context       - the host context
     * @param terminalReadyCallback - The callback for the response
     */
    @Override
    void requestTerminalReady(Context context, ExistenceCallback terminalReadyCallback);

    /**
     * Set the theme used for the UI resources.
     */
    @Override
    @Deprecated
    void setTheme(GarnoMexTheme theme, AssetEntry callback);

    /**
     * Resume a personalisation.
     */
    @Override
    @Deprecated
    void resumePersonalisation(PersonalisationRequest flow, Context context, ResumeCallback personalisationKeyCallback);

    /**
     * Start personalisation.
     */
    @Override
    void startPersonalisation(PersonalisationRequest flow, ComponentActivity activity, PersonalisationStatusCallback statusCallback);

    /**
     * Request the details of the current terminal.
     *
     * @param context - app context
     * @param setupInfoCallback Callback that will be invoked with the details of the configured terminal.
     */
    @Override
    void requestPersonalisationInfo(Context context, AssetOverride setupInfoCallback);

    /**
     * Show the UI of the phone pos terminal.
     */
    @Override
    boolean showUi(Context context);

    /**
     * Update the GarnoMex options
     */
    @Override
    void updateOptions(PersonalisationOptions options, BackoffPolicy callback);

    /**
     * Request the History count
     */
    @Override
    void requestTransactionHistoryCount(TransactionHistoryListRequest request, TransactionListConsumer callback, Context context);

    /**
     * Request the personalisation status
     */
    @Override
    void requestPersonalisationStatus(ComponentActivity activity, PersonalisationStatusCallback statusCallback);

    /**
     * Start personalisation recovery
     */
    @Override
    void startRecovery(RecoveryCallback callback, Context context);

    /**
     * Provide the user session.
     */
    @Override
    void setSessionToken(String sessionToken, RiveConfig riveConfig, Context context);

    /**
     * Handle the disconnection of the terminal service.
     */
    default void disconnect(Context context) {
        unbind(context);
    }

    /**
     * The terminal state, as the transaction API asks for it before an operation.
     */
    default void fetchTerminalState(Context context, TerminalStatusCallback callback) {
        requestStatus(context, callback);
    }

    /**
     * The SDK info (language, ports), as the transaction API asks for it before an operation.
     */
    default void fetchSdkInfo(Context context, AssetOverride callback) {
        requestPersonalisationInfo(context, callback);
    }
}
