/*
 * Builds an OpiService for an external terminal by wrapping a Channel0Client that the
 * TerminalClientFactory creates from the terminal's IP address and port. The cached variant keeps
 * one service per terminal in a map that every factory instance shares.
 */
package eu.elnerex.mapi.opi.core;

import eu.elnerex.mapi.core.terminal.ExternalTerminal;
import eu.elnerex.mapi.opi.core.terminal.client.Channel0Client;
import eu.elnerex.mapi.opi.core.terminal.client.SocketFactory;
import eu.elnerex.mapi.opi.core.terminal.client.TerminalClientFactory;
import eu.elnerex.mapi.opi.core.terminal.client.TerminalClientFactoryImpl;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class OpiServiceFactoryImpl implements OpiServiceFactory {

    /**
     * Static, so a service cached through one factory instance is returned by every other instance
     * in the same class loader.
     */
    private static final Map<ExternalTerminal, OpiService> instances = new ConcurrentHashMap<>();

    private final TerminalClientFactory terminalClientFactory;

    public OpiServiceFactoryImpl() {
        this.terminalClientFactory = new TerminalClientFactoryImpl();
    }

    public OpiServiceFactoryImpl(TerminalClientFactory terminalClientFactory) {
        this.terminalClientFactory = terminalClientFactory;
    }

    @Override
    public OpiService forTerminal(ExternalTerminal externalTerminal, SocketFactory terminalClient) {
        Channel0Client client = terminalClientFactory.hostAndPort(externalTerminal.ipAddress(), externalTerminal.port(), terminalClient);
        return new OpiService(client);
    }

    @Override
    public OpiService forTerminalCached(ExternalTerminal externalTerminal, SocketFactory terminalClient) {
        // For a terminal already in the map, this returns the stored service and ignores the
        // SocketFactory passed in now.
        if(instances.containsKey(externalTerminal)) {
            return instances.get(externalTerminal);
        }
        OpiService opiService = forTerminal(externalTerminal, terminalClient);
        instances.put(externalTerminal, opiService);
        return opiService;
    }
}
