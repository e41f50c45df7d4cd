/*
 * Binds to a helper service in a given package and exchanges Messenger messages with it. connect
 * starts and binds the service, and onServiceConnected stores the service messenger, marks the
 * connection and sends message code 0. disconnect sends code 1 while connected and unbinds while
 * bound. Replies come back through a handler that passes them to the current callback, which does
 * nothing until connect supplies one.
 */
package com.calderex.phoneposapi.serviceconnection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

public class TerminalServiceConnection implements TerminalConnection {

    /**
     * Starts as a no-op, so errors or events that arrive before connect never reach a null
     * callback.
     */
    private ConnectionCallback callback = createNoOpCallback();
    private Messenger serviceMessenger;
    /**
     * connected tracks the service binder, while bound tracks bindService calls, so after
     * onServiceDisconnected connected is false but bound is still true.
     */
    private boolean connected = false;
    private boolean bound = false;
    private final String packageName;
    /**
     * Set as replyTo on every outgoing message, so the service answers through ReplyHandler.
     */
    private final Messenger replyMessenger = new Messenger(new ReplyHandler());
    private final ServiceConnection serviceConnection = createServiceConnection();
    private final String versionKey = "garnomex_api_version";
    public TerminalServiceConnection(String packageName) {
        this.packageName = packageName;
    }

    private ConnectionCallback createNoOpCallback() {
        return new ConnectionCallback() {
            @Override
            public void onConnected() {
                // do nothing
            }

            @Override
            public void onMessage(Message message) {
                // do nothing
            }

            @Override
            public void onDisconnected() {
                // do nothing
            }

            @Override
            public void onError(Exception e) {
                // do nothing
            }
        };
    }

    private ServiceConnection createServiceConnection() {
        return new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                serviceMessenger = new Messenger(iBinder);
                connected = true;
                // Message code 0 goes out only after serviceMessenger is set, because sendMessage
                // reports an error while it is null.
                sendMessage(Message.obtain(null, 0));
                callback.onConnected();
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                connected = false;
                callback.onDisconnected();
            }
        };
    }

    private Intent createServiceIntent(String packageName) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(packageName, "com.calderex.sdkphonepos.TerminalHelperService"));
        return intent;
    }

    @Override
    public void sendMessage(Message message) {
        // Without a service messenger the message is not sent, and the callback gets a
        // ServiceException instead.
        if (serviceMessenger != null) {
            try {
                message.replyTo = replyMessenger;
                serviceMessenger.send(message);
            } catch (RemoteException e) {
                callback.onError(e);
            }
        } else {
            callback.onError(new com.calderex.phoneposapi.serviceconnection.ServiceException("service is null"));
        }
    }

    @Override
    public void disconnect(Context context) {
        // Sends only while connected and unbinds only while bound, so a repeat call does not
        // unbind twice.
        if (connected) {
            sendMessage(Message.obtain(null, 1));
        }
        if (bound) {
            context.unbindService(serviceConnection);
            bound = false;
        }
        connected = false;
    }

    public class ReplyHandler extends Handler {
        @Override
        public void handleMessage(Message message) {
            callback.onMessage(message);
        }
    }

    @Override
    public void connect(ConnectionCallback callback, Context context) {
        // Skipped when already connected or when callback is null, which leaves the previous
        // callback in place.
        if (!isConnected() && callback != null) {
            this.callback = callback;
            Intent intent = createServiceIntent(packageName);
            // The service intent carries the API version string under versionKey.
            intent.putExtra(versionKey, "2.20.3");
            context.startForegroundService(intent);
            context.bindService(intent, serviceConnection,Context.BIND_AUTO_CREATE);
            bound = true;
        }
    }

    @Override
    public boolean isConnected() {
        return connected;
    }
}
