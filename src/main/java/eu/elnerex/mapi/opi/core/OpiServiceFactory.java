/*
 * Hides where an OpiService comes from; the SocketFactory passed in decides how the terminal
 * connection's socket is created.
 */
package eu.elnerex.mapi.opi.core;

import eu.elnerex.mapi.core.terminal.ExternalTerminal;
import eu.elnerex.mapi.opi.core.terminal.client.SocketFactory;

/**
 * Gives the OPI service that talks to a terminal.
 */
public interface OpiServiceFactory {
    OpiService forTerminal(ExternalTerminal externalTerminal, SocketFactory socketFactory);

    OpiService forTerminalCached(ExternalTerminal externalTerminal, SocketFactory socketFactory);
}
