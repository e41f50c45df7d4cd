/*
 * One class serves both variants: isClosure goes into the Reconciliation request at construction,
 * so each instance stays with one variant. The rest of the exchange is done by
 * OPIDEServiceRequestStateMachine.
 */
package eu.elnerex.mapi.opi.de.payment.administration.reconciliation;

import eu.elnerex.mapi.core.Workstation;
import eu.elnerex.mapi.core.api.response.delegate.TerminalDelegate;
import eu.elnerex.mapi.core.payment.SocketMode;
import eu.elnerex.mapi.core.terminal.ExternalTerminal;
import eu.elnerex.mapi.core.util.XmlSerializer;
import eu.elnerex.mapi.opi.core.OpiService;
import eu.elnerex.mapi.opi.de.payment.ServiceRequest;
import eu.elnerex.mapi.opi.de.payment.administration.OPIDEServiceRequestStateMachine;

/**
 * Period closing (with closure) or transaction overview (without) through a Reconciliation service\n * request.
 */
public class ReconciliationStateMachine extends OPIDEServiceRequestStateMachine {

    public ReconciliationStateMachine(XmlSerializer serializer, OpiService opiService, boolean isClosure, ExternalTerminal terminal) {
        super(serializer, opiService, terminal,
                ServiceRequest.reconciliation(Workstation.id(terminal.workstationId()), SocketMode.SINGLE, terminal, isClosure));
    }

    /**
     * Hands the delegate to the inherited start, which sends the closure or non-closure request
     * chosen in the constructor.
     */
    public void reconciliate(TerminalDelegate delegate) {
        start(delegate);
    }
}
