/*
 * Starts a retrieve-terminal-menu-item service request by building a new
 * OPIDEServiceRequestStateMachine on every menu() call and starting it with the caller's delegate.
 * This class keeps only the serializer, the OPI service and the terminal, so separate calls share
 * no flow state.
 */
package eu.elnerex.mapi.opi.de.payment.administration.retrieveTerminalMenuItem;

import eu.elnerex.mapi.core.Workstation;
import eu.elnerex.mapi.core.api.response.delegate.TerminalDelegate;
import eu.elnerex.mapi.core.payment.SocketMode;
import eu.elnerex.mapi.core.terminal.ExternalTerminal;
import eu.elnerex.mapi.core.util.XmlSerializer;
import eu.elnerex.mapi.opi.core.OpiService;
import eu.elnerex.mapi.opi.de.payment.ServiceRequest;
import eu.elnerex.mapi.opi.de.payment.administration.OPIDEServiceRequestStateMachine;

/**
 * Runs one item of the terminal menu. The menu path is only known when menu() is called, so the
 * service request machine is built then.
 */
public class RetrieveTerminalMenuItemStateMachine {

    private final XmlSerializer serializer;
    private final OpiService opiService;
    private final ExternalTerminal terminal;

    public RetrieveTerminalMenuItemStateMachine(XmlSerializer serializer, OpiService opiService, ExternalTerminal terminal) {
        this.serializer = serializer;
        this.opiService = opiService;
        this.terminal = terminal;
    }

    /**
     * Builds the request for this terminal's workstation id in single socket mode, with the given
     * path. It starts the request at once and keeps no reference to the inner machine, so every
     * callback goes from that machine straight to the delegate.
     */
    public void menu(TerminalDelegate delegate, String terminalMenuItemPath) {
        new OPIDEServiceRequestStateMachine(serializer, opiService, terminal,
                ServiceRequest.retrieveTerminalMenuItem(Workstation.id(terminal.workstationId()), SocketMode.SINGLE,
                        terminal, terminalMenuItemPath))
                .start(delegate);
    }
}
