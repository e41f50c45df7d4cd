/*
 * Base for services that talk to terminals. It holds an XML serializer, a socket factory and a
 * terminal client factory. It also offers a helper that runs work on a named background thread and
 * one that turns an external terminal's address into a Channel0Client.
 */
package eu.elnerex.mapi.opi.core;

import eu.elnerex.mapi.core.terminal.ExternalTerminal;
import eu.elnerex.mapi.core.util.XmlSerializer;
import eu.elnerex.mapi.opi.core.terminal.client.Channel0Client;
import eu.elnerex.mapi.opi.core.terminal.client.DefaultSocketFactoryImpl;
import eu.elnerex.mapi.opi.core.terminal.client.SocketFactory;
import eu.elnerex.mapi.opi.core.terminal.client.TerminalClientFactory;
import eu.elnerex.mapi.opi.core.terminal.client.TerminalClientFactoryImpl;

public abstract class BaseService {
    protected final XmlSerializer serializer;
    protected final SocketFactory socketFactory;

    private final TerminalClientFactory terminalClientFactory;

    /**
     * Uses the default socket and terminal client factories; the three-argument constructor lets
     * callers supply their own.
     */
    public BaseService(XmlSerializer serializer) {
        this(serializer, new DefaultSocketFactoryImpl(), new TerminalClientFactoryImpl());

    }

    public BaseService(XmlSerializer serializer, SocketFactory socketFactory, TerminalClientFactory terminalClientFactory) {
        this.serializer = serializer;
        this.socketFactory = socketFactory;
        this.terminalClientFactory = terminalClientFactory;
    }

    /**
     * Starts the thread at once and returns without waiting. A name of "poll" becomes "[Thread:
     * poll]".
     */
    public void run(Runnable runnable, String threadName) {
        var thread = new Thread(runnable);
        thread.setName("[Thread: " + threadName + "]");
        thread.start();
    }

    /**
     * Builds the client from the terminal's IP address and port through the terminal client
     * factory.
     */
    public Channel0Client toTerminalClient(ExternalTerminal externalTerminal, XmlSerializer serializer) {
        return  terminalClientFactory.hostAndPort(externalTerminal.ipAddress(), externalTerminal.port());
    }
}
