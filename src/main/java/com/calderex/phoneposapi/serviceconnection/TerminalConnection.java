package com.calderex.phoneposapi.serviceconnection;

import android.content.Context;
import android.os.Message;

/**
 * Helper for communication with the <code>TerminalHelperService</code>.
 */
public interface TerminalConnection {
    /**
     * Sends a message to the <code>TerminalHelperService</code>.
     * @param message The message provided to the service.
     */
    void sendMessage(Message message);

    /**
     * Disconnects from the GarnoMex API service.
     */
    void disconnect(Context context);

    /**
     * Binds this service connection to GarnoMex API.
     * @param callback The callback for the <code>TerminalHelperService</code> events.
     * @param context - app context
     */
    void connect(ConnectionCallback callback, Context context);

    /**
     * Returns the status of the connection to the GarnoMex API service.
     * @return The status of the GarnoMex API service.
     */
    boolean isConnected();
}
