/*
 * Asks the terminal to retrieve its last ticket, using a TICKET_REPRINT CardServiceRequest that
 * carries only the workstation id. The reply is parsed as a CardServiceResponse. Success and
 * failure both log a completed "retrieve last ticket" terminal action and return a Result whose
 * state is the overall result type. Unlike the startup and status machines, the log records only
 * that overall result, not the full response. No customer or merchant prompt is requested.
 */
package eu.elnerex.mapi.opi.ch;

import logging.TerminalActionLogHelper;

import eu.elnerex.mapi.core.RequestType;
import eu.elnerex.mapi.core.util.ElkLogger;
import eu.elnerex.mapi.core.util.LogRequest;
import eu.elnerex.mapi.core.util.LogStatus;
import eu.elnerex.mapi.core.util.LogType;
import eu.elnerex.mapi.opi.nl.domain.Result;
import eu.elnerex.mapi.opi.nl.state_machines.AbstractOpiNlStateMachine;
import eu.elnerex.mapi.opi.nl.state_machines.OpiNlStateMachineContext;
import eu.elnerex.mapi.opi.nl.transfer_objects.AbstractServiceRequest;
import eu.elnerex.mapi.opi.nl.transfer_objects.CardServiceRequest;
import eu.elnerex.mapi.opi.nl.transfer_objects.CardServiceResponse;

public class TicketReprintOpiChStateMachine extends AbstractOpiNlStateMachine<TicketReprintOpiChStateMachine, CardServiceResponse> {

    @Override
    public boolean requestCustomerIdentification(CardServiceResponse serviceResponse) {
        return false;
    }

    @Override
    public boolean requestCustomerSignature(CardServiceResponse serviceResponse) {
        return false;
    }

    @Override
    public boolean requestMerchantSignature(CardServiceResponse serviceResponse) {
        return false;
    }

    /**
     * Private, so instances come only from the nested Builder, which as a nested class may call
     * it.
     */
    private TicketReprintOpiChStateMachine() {}

    /**
     * The failure and success bodies are identical, and the log status is COMPLETED in both. The
     * outcome shows only in terminal_action_result and in the returned state.
     */
    @Override
	public Result convertServiceResponseToFailureResult(final CardServiceResponse serviceResponse) {
		final ElkLogger elk = ElkLogger.instance();
        var logRequestBuilder = LogRequest.builder().terminal_action_type("retrieve last ticket");
        logRequestBuilder = TerminalActionLogHelper.addContext(context(), logRequestBuilder);
        logRequestBuilder = logRequestBuilder.terminal_action_result(serviceResponse.overallResultType().value());
        logRequestBuilder = logRequestBuilder.terminal_action_status(LogStatus.COMPLETED);
        
        return TerminalActionLogHelper.log(logRequestBuilder, LogType.TERMINAL_ACTION, elk).withState(serviceResponse.overallResultType().value()).build();
	}

	@Override
	public Result convertServiceResponseToSuccessResult(final CardServiceResponse serviceResponse) {
		final ElkLogger elk = ElkLogger.instance();
        var logRequestBuilder = LogRequest.builder().terminal_action_type("retrieve last ticket");
        logRequestBuilder = TerminalActionLogHelper.addContext(context(), logRequestBuilder);
        logRequestBuilder = logRequestBuilder.terminal_action_result(serviceResponse.overallResultType().value());
        logRequestBuilder = logRequestBuilder.terminal_action_status(LogStatus.COMPLETED);
        
        return TerminalActionLogHelper.log(logRequestBuilder, LogType.TERMINAL_ACTION, elk).withState(serviceResponse.overallResultType().value()).build();
	}

	/**
	 * The workstation id is read from the machine's own context() rather than from the context
	 * parameter. POS data and private data are not sent.
	 */
	@Override
    public AbstractServiceRequest getServiceRequest(final OpiNlStateMachineContext context) {
        return CardServiceRequest.builder().requestType(RequestType.TICKET_REPRINT.value())
									.workstationId(context().workstationId())
									.build();
    }

    @Override
    public Class<CardServiceResponse> getServiceResponseClass() {
        return CardServiceResponse.class;
    }


    /**
     * Used by the administration flow to create reprint machines through the private constructor.
     */
    public static class Builder extends AbstractAdministrationFlowBuilder<TicketReprintOpiChStateMachine, Builder, CardServiceResponse> {
        @Override
        public TicketReprintOpiChStateMachine createConstruction() {
            return new TicketReprintOpiChStateMachine();
        }
    }

}
