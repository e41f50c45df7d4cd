/*
 * The Initialisation request is built once in the constructor from the terminal's workstation id,
 * SINGLE socket mode and the terminal. Connecting, sending and reporting are left to
 * OPIDEServiceRequestStateMachine.
 */
package eu.elnerex.mapi.opi.de.payment.administration.initialisation;

import eu.elnerex.mapi.core.Workstation;
import eu.elnerex.mapi.core.api.response.delegate.TerminalDelegate;
import eu.elnerex.mapi.core.payment.SocketMode;
import eu.elnerex.mapi.core.terminal.ExternalTerminal;
import eu.elnerex.mapi.core.util.XmlSerializer;
import eu.elnerex.mapi.opi.core.OpiService;
import eu.elnerex.mapi.opi.de.payment.ServiceRequest;
import eu.elnerex.mapi.opi.de.payment.administration.OPIDEServiceRequestStateMachine;

/**
 * Sends an Initialisation service request and reports its outcome.
 */
public class InitialisationStateMachine extends OPIDEServiceRequestStateMachine {

    public InitialisationStateMachine(XmlSerializer serializer, OpiService opiService, ExternalTerminal terminal) {
        super(serializer, opiService, terminal,
                ServiceRequest.initialisation(Workstation.id(terminal.workstationId()), SocketMode.SINGLE, terminal));
    }

    /**
     * Hands the delegate to the inherited start, which runs the flow with the request fixed at
     * construction.
     */
    public void initialize(TerminalDelegate delegate) {
        start(delegate);
    }
}
