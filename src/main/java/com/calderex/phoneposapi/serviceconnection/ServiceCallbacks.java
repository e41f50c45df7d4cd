/*
 * Turns the bound service's connection events and reply Messages into calls on one
 * GarnoMexServiceConnection. A connect event drains the connection's pending queue. Each reply is
 * dispatched on its what code to the matching result method, and the bundle keys and their
 * defaults are read here. Personalisation info is deserialized through Serializer with a success
 * method reference and two CallbackTask hooks. The static forwarders at the end give outside code
 * access to the private delivery and clearing methods.
 */
package com.calderex.phoneposapi.serviceconnection;

import android.os.Bundle;
import android.os.Message;

import com.calderex.phoneposapi.personalisationapi.data.PersonalisationInfo;

import util.Serializer;

/**
 * Receives connection events and replies for one GarnoMexServiceConnection. The what codes in
 * onMessage match the ones that connection sends.
 */
public class ServiceCallbacks implements ConnectionCallback {
    final GarnoMexServiceConnection connection;

    public ServiceCallbacks(GarnoMexServiceConnection connection) {
        this.connection = connection;
    }

    @Override
    public void onConnected() {
        // The pending queue is processed before logging. Each connect event sends at most one
        // queued action directly.
        connection.processPendingQueue();
        connection.logEvent("on service connected");
    }

    @Override
    public void onDisconnected() {
        connection.logEvent("on service conection lost");
    }

    @Override
    public void onError(Exception e) {
        connection.logEvent("on operation failed, e = " + e.getMessage());
    }

    @Override
    public void onMessage(Message message) {
        // Codes with no case below are only logged here. The return and break exits have the same
        // effect.
        connection.logEvent("received message = " + message.what + ", and arg 1 is = " + message.arg1);
        switch (message.what) {
            case 10:
                String sdkInfo = message.getData().getString("sdk_info");
                // Deserialization runs only while a caller is waiting; otherwise the info reply is
                // dropped.
                if (connection.personalisationInfoCallback != null) {
                        Serializer.deserialize(sdkInfo, PersonalisationInfo.class, this::deliverPersonalisationInfo, new CallbackTask(this, 0), new CallbackTask(this, 1));
                }
                return;
            case 12:
                connection.handleThemeError(message.getData().getBoolean("theme", false));
                return;
            case 11:
                message.getData().getBoolean("screen_orientation", false);
                return;
            case 3:
                int status = message.arg1;
                // A missing key becomes -1, which is passed on as the error code.
                int statusLockInformation = message.getData().getInt("terminal_status_error_message", -1);
                boolean updateReminder = message.getData().getBoolean("update_reminder", false);
                connection.onStatusResult(status, statusLockInformation, updateReminder);
                return;
            case 4:
                int result = message.arg1;
                connection.notifyPersonalisationStatus(result);
                return;
            case 2:
                // client_exists defaults to true, so a reply without the key reports that the
                // client exists. additional_message is logged only when it is non-empty.
                boolean clientExistence = message.getData().getBoolean("client_exists", true);
                String additionalMessage = message.getData().getString("additional_message", "");
                if (!additionalMessage.isEmpty()) {
                    connection.logEvent(additionalMessage);
                }
                connection.deliverClientExistence(clientExistence);
                break;
            case 6:
                String message2 = message.getData().getString("additional_message", null);
                connection.logEvent(message2);
                break;
            case 20:
                boolean optionsUpdated = message.getData().getBoolean("options_update_status", false);
                String optionsString = message.getData().getString("options");
                connection.onOptionsUpdated(optionsUpdated, optionsString);
                return;
            case 22:
                Bundle logSubmissionResult = message.getData();
                connection.logLogSubmissionResult(logSubmissionResult);
                break;
            case 19:
                connection.notifyRecoveryResult(message.arg1);
                break;
            case 23:
                String errorMessage = message.getData().getString("set_session_token_error");
                String token = message.getData().getString("set_session_token");
                connection.logSessionTokenResult(errorMessage, token);
                break;
            case 21:
                // The -1 default matches none of the types 0, 1 or 2, so such a reply is logged as
                // ignored.
                int requestType = message.getData().getInt("transaction_history_request_type", -1);
                String errorCode = message.getData().getString("transaction_history_error_code");
                String payload = message.getData().getString("transaction_history_payload");
                connection.logTransactionHistoryResult(requestType, errorCode, payload);
                break;
        }
    }

    private void deliverPersonalisationInfo(PersonalisationInfo info) {
        // Marks the info as coming from a connected terminal before it is forwarded.
        info.terminalWasConnectedSuccessfully = true;
        connection.personalisationInfoCallback.onPersonalisationInfo(info);
    }

    private void deliverNullPersonalisationInfo() {
        connection.personalisationInfoCallback.onPersonalisationInfo(null);
    }

    private void clearPersonalisationCallback() {
        // After the callback is cleared, later what-10 replies are skipped until
        // requestPersonalisationInfo sets a new one.
        connection.personalisationInfoCallback = null;
    }

    public static void notifyNullPersonalisationInfoStatic(ServiceCallbacks owner) {
        owner.deliverNullPersonalisationInfo();
    }

    public static void clearPersonalisationCallbackStatic(ServiceCallbacks owner) {
        owner.clearPersonalisationCallback();
    }
}
