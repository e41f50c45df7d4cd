/*
 * The OamServerApplications request is built once in the constructor from the workstation id,
 * SINGLE socket mode and the terminal. The exchange itself and the delivery of the result are
 * handled by OPIDEServiceRequestStateMachine.
 */
package eu.elnerex.mapi.opi.de.payment.administration.oamServerApplications;

import eu.elnerex.mapi.core.Workstation;
import eu.elnerex.mapi.core.api.response.delegate.TerminalDelegate;
import eu.elnerex.mapi.core.payment.SocketMode;
import eu.elnerex.mapi.core.terminal.ExternalTerminal;
import eu.elnerex.mapi.core.util.XmlSerializer;
import eu.elnerex.mapi.opi.core.OpiService;
import eu.elnerex.mapi.opi.de.payment.ServiceRequest;
import eu.elnerex.mapi.opi.de.payment.administration.OPIDEServiceRequestStateMachine;

/**
 * Asks the terminal for its OAM server applications; the success result carries them.
 */
public class OAMServerApplicationsStateMachine extends OPIDEServiceRequestStateMachine {

    public OAMServerApplicationsStateMachine(XmlSerializer serializer, OpiService opiService, ExternalTerminal terminal) {
        super(serializer, opiService, terminal,
                ServiceRequest.oamServerApplications(Workstation.id(terminal.workstationId()), SocketMode.SINGLE, terminal));
    }

    /**
     * Hands the delegate to the inherited start, which sends the stored request and reports
     * through that delegate.
     */
    public void oamServerApplications(TerminalDelegate delegate) {
        start(delegate);
    }
}
