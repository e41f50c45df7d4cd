/*
 * The command request and the target agent are folded into the OnlineAgent request when the
 * machine is built. Sending a different command or reaching another agent therefore needs a new
 * instance. The exchange and the reporting belong to OPIDEServiceRequestStateMachine.
 */
package eu.elnerex.mapi.opi.de.payment.administration.onlineAgent;

import eu.elnerex.mapi.core.Workstation;
import eu.elnerex.mapi.core.api.request.TerminalCommandRequest;
import eu.elnerex.mapi.core.api.response.delegate.TerminalDelegate;
import eu.elnerex.mapi.core.payment.Agent;
import eu.elnerex.mapi.core.payment.SocketMode;
import eu.elnerex.mapi.core.terminal.ExternalTerminal;
import eu.elnerex.mapi.core.util.XmlSerializer;
import eu.elnerex.mapi.opi.core.OpiService;
import eu.elnerex.mapi.opi.de.payment.ServiceRequest;
import eu.elnerex.mapi.opi.de.payment.administration.OPIDEServiceRequestStateMachine;

/**
 * Sends a terminal command to one of the terminal's online agents (an OnlineAgent service
 * request).
 */
public class TerminalCommandStateMachine extends OPIDEServiceRequestStateMachine {

    public TerminalCommandStateMachine(XmlSerializer serializer, OpiService opiService, ExternalTerminal terminal,
                                       TerminalCommandRequest commandRequest, Agent agent) {
        super(serializer, opiService, terminal,
                ServiceRequest.onlineAgent(Workstation.id(terminal.workstationId()), SocketMode.SINGLE, terminal, commandRequest, agent));
    }

    /**
     * Hands the delegate to the inherited start, which sends the request built in the constructor
     * and reports its result there.
     */
    public void onlineAgent(TerminalDelegate delegate) {
        start(delegate);
    }
}
