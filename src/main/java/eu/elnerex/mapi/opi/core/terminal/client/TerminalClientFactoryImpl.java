/*
 * Builds Channel0TerminalClientImpl instances. The two-argument form delegates to the
 * three-argument one with a DefaultSocketFactoryImpl, so both forms produce the same client type.
 */
package eu.elnerex.mapi.opi.core.terminal.client;

/**
 * Channel-0 clients over TCP.
 */
public class TerminalClientFactoryImpl implements TerminalClientFactory {
    @Override
    public Channel0Client hostAndPort(String host, int port) {
        return hostAndPort(host, port, new DefaultSocketFactoryImpl());
    }

    @Override
    public Channel0Client hostAndPort(String host, int port, SocketFactory socketFactory) {
        return new Channel0TerminalClientImpl(host, port, socketFactory);
    }
}
