/*
 * A single-method seam between terminal clients and socket creation.
 */
package eu.elnerex.mapi.opi.core.terminal.client;

import java.net.Socket;

/**
 * Makes the unconnected sockets the terminal clients connect.
 */
public interface SocketFactory {
    Socket createSocket();
}
