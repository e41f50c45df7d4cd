/*
 * Sends a Startup service request. The request is built once in the constructor for the terminal's
 * workstation in single socket mode, and the inherited machine runs the rest.
 */
package eu.elnerex.mapi.opi.de.payment.administration.startup;

import eu.elnerex.mapi.core.Workstation;
import eu.elnerex.mapi.core.api.response.delegate.TerminalDelegate;
import eu.elnerex.mapi.core.payment.SocketMode;
import eu.elnerex.mapi.core.terminal.ExternalTerminal;
import eu.elnerex.mapi.core.util.XmlSerializer;
import eu.elnerex.mapi.opi.core.OpiService;
import eu.elnerex.mapi.opi.de.payment.ServiceRequest;
import eu.elnerex.mapi.opi.de.payment.administration.OPIDEServiceRequestStateMachine;

/**
 * Sends a Startup service request and reports its outcome.
 */
public class StartUpStateMachine extends OPIDEServiceRequestStateMachine {

    public StartUpStateMachine(XmlSerializer serializer, OpiService opiService, ExternalTerminal terminal) {
        super(serializer, opiService, terminal,
                ServiceRequest.startup(Workstation.id(terminal.workstationId()), SocketMode.SINGLE, terminal));
    }

    /**
     * Starts the inherited flow with the request fixed at construction. The outcome reaches the
     * delegate through the base machine.
     */
    public void startup(TerminalDelegate delegate) {
        start(delegate);
    }
}
