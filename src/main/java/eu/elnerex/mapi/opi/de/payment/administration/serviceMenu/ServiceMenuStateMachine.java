/*
 * Opens the terminal's service menu. The constructor fixes a service-menu request for the
 * terminal's workstation in single socket mode, and the inherited service request machine runs the
 * whole flow.
 */
package eu.elnerex.mapi.opi.de.payment.administration.serviceMenu;

import eu.elnerex.mapi.core.Workstation;
import eu.elnerex.mapi.core.api.response.delegate.TerminalDelegate;
import eu.elnerex.mapi.core.payment.SocketMode;
import eu.elnerex.mapi.core.terminal.ExternalTerminal;
import eu.elnerex.mapi.core.util.XmlSerializer;
import eu.elnerex.mapi.opi.core.OpiService;
import eu.elnerex.mapi.opi.de.payment.ServiceRequest;
import eu.elnerex.mapi.opi.de.payment.administration.OPIDEServiceRequestStateMachine;

/**
 * Opens the service menu on the terminal; its screens come back as display device requests.
 */
public class ServiceMenuStateMachine extends OPIDEServiceRequestStateMachine {

    public ServiceMenuStateMachine(XmlSerializer serializer, OpiService opiService, ExternalTerminal terminal) {
        super(serializer, opiService, terminal,
                ServiceRequest.serviceMenu(Workstation.id(terminal.workstationId()), SocketMode.SINGLE, terminal));
    }

    /**
     * The workstation id and terminal were read when the object was built, so this only starts the
     * inherited flow.
     */
    public void serviceMenu(TerminalDelegate delegate) {
        start(delegate);
    }
}
