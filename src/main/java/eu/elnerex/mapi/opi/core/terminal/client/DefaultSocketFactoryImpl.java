/*
 * Returns a new, unconnected java.net.Socket on each call; connecting it is left to the client.
 */
package eu.elnerex.mapi.opi.core.terminal.client;

import java.net.Socket;

/**
 * Plain TCP sockets.
 */
public class DefaultSocketFactoryImpl implements SocketFactory {
    @Override
    public Socket createSocket() {
        return new Socket();
    }
}
