/*
 * Receiver for service connection events: connect, each reply message, disconnect and errors.
 */
package com.calderex.phoneposapi.serviceconnection;

import android.os.Message;

public interface ConnectionCallback {
    void onConnected();
    void onMessage(Message message);
    void onDisconnected();
    void onError(Exception e);
}
