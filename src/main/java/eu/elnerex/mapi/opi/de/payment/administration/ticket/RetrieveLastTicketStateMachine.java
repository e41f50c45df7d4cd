/*
 * Retrieves the last ticket by filling in the two hooks of the inherited card service request
 * machine. request() supplies the TicketReprint request, and successResult() wraps the response
 * that the base machine hands back.
 */
package eu.elnerex.mapi.opi.de.payment.administration.ticket;

import eu.elnerex.mapi.core.MAPIError;
import eu.elnerex.mapi.core.api.response.delegate.TerminalDelegate;
import eu.elnerex.mapi.core.payment.PaymentAdministrationResult;
import eu.elnerex.mapi.core.payment.SocketMode;
import eu.elnerex.mapi.core.terminal.ExternalTerminal;
import eu.elnerex.mapi.core.util.XmlSerializer;
import eu.elnerex.mapi.opi.core.OpiService;
import eu.elnerex.mapi.opi.de.payment.CardServiceRequest;
import eu.elnerex.mapi.opi.de.payment.CardServiceResponse;
import eu.elnerex.mapi.opi.de.payment.administration.OPIDECardServiceRequestStateMachine;

/**
 * Asks the terminal for the receipts of the last ticket (a TicketReprint card service request);
 * they reach the delegate's print callbacks.
 */
public class RetrieveLastTicketStateMachine extends OPIDECardServiceRequestStateMachine {

    /**
     * The base machine receives TERMINAL_ACTION_ERROR together with the shared serializer, service
     * and terminal.
     */
    public RetrieveLastTicketStateMachine(XmlSerializer serializer, OpiService opiService, ExternalTerminal terminal) {
        super(serializer, opiService, terminal, MAPIError.TERMINAL_ACTION_ERROR);
    }

    public void retrieveLastTicket(TerminalDelegate delegate) {
        start(delegate);
    }

    /**
     * Uses the inherited workstationId field rather than deriving the id from the terminal, as the
     * service request machines do.
     */
    @Override
    protected CardServiceRequest request() {
        return CardServiceRequest.retrieveLastTicket(workstationId, SocketMode.SINGLE, terminal);
    }

    /**
     * Wraps the whole card service response unchanged as the success result.
     */
    @Override
    protected PaymentAdministrationResult<Object> successResult(CardServiceResponse response) {
        return PaymentAdministrationResult.success(response);
    }
}
