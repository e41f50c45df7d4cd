package com.calderex.phoneposapi.serviceconnection;

import android.content.Context;

import androidx.activity.ComponentActivity;

import callbacks.ConfigureResultCallback;
import callbacks.OptionsCallback;
import callbacks.PersonalisationInfoCallback;
import callbacks.PersonalisationStatusCallback;
import callbacks.RecoveryCallback;
import callbacks.ResetSdkCallback;
import callbacks.ResumePersonalisationCallback;
import callbacks.RiveConfig;
import callbacks.StatusListener;
import callbacks.TerminalReadyCallback;
import callbacks.VersionInfoCallback;

import com.calderex.phoneposapi.personalisationapi.data.PersonalisationOptions;
import com.calderex.phoneposapi.personalisationapi.data.GarnoMexTheme;
import com.calderex.phoneposapi.transactionapi.data.TransactionHistoryListRequest;
import com.calderex.phoneposapi.transactionapi.data.TransactionHistoryReportRequest;

import history.TransactionHistoryCallback;
import history.TransactionHistoryReportCallback;

import personalisation.PersonalisationApi;
import personalisation.PersonalisationFlow;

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
     * Request the device and service version details
     *
     * @param context - app context
     * @param versionCallback - The callback for the response
     */
    @Override
    void requestVersionInfo(Context context, VersionInfoCallback versionCallback);

    /**
     * Register a listener for status updates.
     *
     * @param listener - The listener to register
     */
    @Override
    void registerStatusListener(StatusListener listener);

    /**
     * Request a report regarding the history of transactions.
     *
     * @param transactionHistoryReportRequest details for the requested report
     * @param historyReportCallback - A callback for the response of the report request
     * @param context               - context
     */
    @Override
    void requestTransactionHistoryReport(TransactionHistoryReportRequest transactionHistoryReportRequest, TransactionHistoryReportCallback historyReportCallback, Context context);

    /**
     * Request a single page from the history of transactions.
     *
     * @param transactionHistoryListRequest The details that are needed for the request to take place.
     * @param historyCallback -  The callback for the response.
     * @param context    - app context
     */
    @Override
    void requestTransactionHistoryList(TransactionHistoryListRequest transactionHistoryListRequest, TransactionHistoryCallback historyCallback, Context context);

    /**
     * Generic handling of an activity result.
     *
     * @param result - The result to handle
     */
    @Override
    void handleActivityResult(androidx.activity.result.a_2 result);

    /**
     * Reset the SDK state
     *
     * @param context       - the host context
     * @param resetCallback - invoked as callback for the reset operation
     */
    @Override
    void resetSdk(Context context, ResetSdkCallback resetCallback);

    /**
     * Check if the terminal is ready
     *
     * @param context       - the host context
     * @param terminalReadyCallback - The callback for the response
     */
    @Override
    void requestTerminalReady(Context context, TerminalReadyCallback terminalReadyCallback);

    /**
     * Set the theme used for the UI resources.
     */
    @Override
    @Deprecated
    void setTheme(GarnoMexTheme theme, ConfigureResultCallback callback);

    /**
     * Resume a personalisation.
     */
    @Override
    @Deprecated
    void resumePersonalisation(PersonalisationFlow flow, Context context, ResumePersonalisationCallback personalisationKeyCallback);

    /**
     * Start personalisation.
     */
    @Override
    void startPersonalisation(PersonalisationFlow flow, ComponentActivity activity, PersonalisationStatusCallback statusCallback);

    /**
     * Request the details of the current terminal.
     *
     * @param context - app context
     * @param setupInfoCallback Callback that will be invoked with the details of the configured terminal.
     */
    @Override
    void requestPersonalisationInfo(Context context, PersonalisationInfoCallback setupInfoCallback);

    /**
     * Show the UI of the phone pos terminal.
     */
    @Override
    boolean showUi(Context context);

    /**
     * Update the GarnoMex options
     */
    @Override
    void updateOptions(PersonalisationOptions options, OptionsCallback callback);

    /**
     * Request the History count
     */
    @Override
    void requestTransactionHistoryCount(TransactionHistoryListRequest request, TransactionHistoryCallback callback, Context context);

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
    void disconnect(Context context);
}
