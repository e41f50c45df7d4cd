/*
 * Covers one protocol's discovery: checking given terminals, scanning addresses automatically,
 * aborting a scan, and reporting the ports and type its terminals use.
 */
package eu.elnerex.mapi.opi.terminalDiscovery;

import eu.elnerex.mapi.core.api.response.delegate.TerminalDiscoveryDelegate;
import eu.elnerex.mapi.core.terminal.ExternalTerminal;

import java.util.List;

/**
 * One protocol's terminal discovery: the ports its terminals listen on, and the status request
 * that confirms a reachable address is such a terminal.
 */
public interface TerminalDiscoveryService {

    /**
     * The delegate type here is the imported core one, because a single-type import hides the
     * same-named interface of this package.
     */
    void areTerminalsAvailable(List<ExternalTerminal> externalTerminals, TerminalDiscoveryDelegate delegate);

    void automaticTerminalDiscovery(TerminalDiscoveryDelegate delegate, boolean quick);

    List<String> ipAddresses(boolean quick);

    void abortTerminalDiscovery();

    int getPort();

    int getCompatibilityPort();

    ExternalTerminal.TerminalType getTerminalType();

    void terminalStatus(ExternalTerminal terminal);
}
