/*
 * Runs a terminal operation through the inherited service request machine. One of two constructors
 * picks how the request is built: from a RequestType, or from a
 * TerminalAdministrationOperationType. Either way the request targets the terminal's workstation
 * in single socket mode and is fixed before terminalOperation() starts the flow.
 */
package eu.elnerex.mapi.opi.de.payment.administration.terminalOperation;

import eu.elnerex.mapi.core.RequestType;
import eu.elnerex.mapi.core.Workstation;
import eu.elnerex.mapi.core.api.request.TerminalAdministrationOperationType;
import eu.elnerex.mapi.core.api.response.delegate.TerminalDelegate;
import eu.elnerex.mapi.core.payment.SocketMode;
import eu.elnerex.mapi.core.terminal.ExternalTerminal;
import eu.elnerex.mapi.core.util.XmlSerializer;
import eu.elnerex.mapi.opi.core.OpiService;
import eu.elnerex.mapi.opi.de.payment.ServiceRequest;
import eu.elnerex.mapi.opi.de.payment.administration.OPIDEServiceRequestStateMachine;

/**
 * A terminal operation sent as a service request of its own request type (for example an EMV
 * diagnosis), or an administration request carrying the operation type in private data.
 */
public class TerminalOperationStateMachine extends OPIDEServiceRequestStateMachine {

    /**
     * Chosen when the operation has a request type of its own; ServiceRequest.terminalOperation
     * builds from that type.
     */
    public TerminalOperationStateMachine(XmlSerializer serializer, OpiService opiService, ExternalTerminal terminal,
                                         RequestType requestType) {
        super(serializer, opiService, terminal,
                ServiceRequest.terminalOperation(Workstation.id(terminal.workstationId()), SocketMode.SINGLE, terminal, requestType));
    }

    /**
     * Chosen for administration operations; the type goes to
     * ServiceRequest.terminalAdministrationOperation instead.
     */
    public TerminalOperationStateMachine(XmlSerializer serializer, OpiService opiService, ExternalTerminal terminal,
                                         TerminalAdministrationOperationType type) {
        super(serializer, opiService, terminal,
                ServiceRequest.terminalAdministrationOperation(Workstation.id(terminal.workstationId()), SocketMode.SINGLE, terminal, type));
    }

    /**
     * Whichever constructor was used, this call only starts the flow.
     */
    public void terminalOperation(TerminalDelegate delegate) {
        start(delegate);
    }
}
