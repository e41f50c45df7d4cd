/*
 * Both overloads give a Channel0Client for a host and port; the second also lets the caller choose
 * the socket factory.
 */
package eu.elnerex.mapi.opi.core.terminal.client;

/**
 * Makes the channel-0 client of a terminal.
 */
public interface TerminalClientFactory {
    Channel0Client hostAndPort(String host, int port);

    Channel0Client hostAndPort(String host, int port, SocketFactory socketFactory);
}
