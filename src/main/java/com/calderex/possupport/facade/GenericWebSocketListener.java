/*
 * An abstract OkHttp WebSocketListener that handles text messages and failures in native code.
 * Subclasses must implement three verification callbacks: in progress, succeeded with an attest
 * action name, and failed with a Throwable. Other listener events keep OkHttp's empty defaults.
 */
package com.calderex.possupport.facade;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public abstract class GenericWebSocketListener extends WebSocketListener {
    static { System.loadLibrary("calderex_supportcomponents"); calderex_supportcomponents.Loader.l(-1306056176); }

    @Override
    public native void onMessage(final WebSocket webSocket, final String text);

    public abstract void onVerificationInProgress();

    public abstract void onVerificationSucceeded(final String attestActionName);

    public abstract void onVerificationFailed(final Throwable t);

    @Override
    public native void onFailure(final WebSocket webSocket, final Throwable t, final Response response);
}
