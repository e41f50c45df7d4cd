/*
 * Drives an abort exchange with an OPI terminal. getServiceRequest builds a CardServiceRequest of
 * the abort request type. Whichever way the terminal answers, a terminal-action log entry is
 * submitted and the response becomes a Result. Customer and merchant signatures and identification
 * are never requested, and a successful device response triggers no extra handling. The nested
 * Builder hands new instances to the shared administration flow builder.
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

public class AbortStateMachine extends AbstractOpiNlStateMachine<AbortStateMachine, CardServiceResponse> {

	/**
	 * Abort responses never ask for a customer signature, and the next two methods likewise never
	 * ask for identification or a merchant signature.
	 */
	@Override
	public boolean requestCustomerSignature(CardServiceResponse serviceResponse) {
		return false;
	}

	@Override
	public boolean requestCustomerIdentification(CardServiceResponse serviceResponse) {
		return false;
	}

	@Override
	public boolean requestMerchantSignature(CardServiceResponse serviceResponse) {
		return false;
	}

	@Override
	public Result convertServiceResponseToFailureResult(CardServiceResponse serviceResponse) {
		// Failure and success take one path, so a failed abort is still logged as completed, and
		// its Result state is the terminal's overall result value.
		return convertServiceResponseToSuccessResult(serviceResponse);
	}

	@Override
	public Result convertServiceResponseToSuccessResult(CardServiceResponse serviceResponse) {
		ElkLogger instance = ElkLogger.instance();
		LogRequest.LogRequestBuilder logRequestBuilder = LogRequest.builder()
				.terminal_action_type("abort");
		// The log entry holds the state machine's context, the overall result value and a
		// COMPLETED status, whatever the outcome.
		logRequestBuilder = TerminalActionLogHelper.addContext(context(), logRequestBuilder)
				.terminal_action_result(serviceResponse.overallResultType().value())
				.terminal_action_status(LogStatus.COMPLETED);
		// submitLog returns a Result builder, whose state is set to the same overall result value
		// that was logged.
		return TerminalActionLogHelper.submitLog(logRequestBuilder, LogType.TERMINAL_ACTION, instance)
				.withState(serviceResponse.overallResultType().value()).build();
	}

	@Override
	public Class<CardServiceResponse> getServiceResponseClass() {
		return CardServiceResponse.class;
	}

	@Override
	public AbstractServiceRequest getServiceRequest(OpiNlStateMachineContext context) {

		// The workstation id comes from the state machine's own context(), while the POS data
		// comes from the context passed in.
		return CardServiceRequest.builder()
				.requestType(RequestType.ABORT_REQUEST.value())
				.workstationId(context().workstationId())
				.posData(context.posData()).build();
	}

	/**
	 * Does nothing after a successful device response.
	 */
	@Override
	public void handleSuccessDeviceResponse() {
	}
	
	public static class Builder extends AbstractAdministrationFlowBuilder<AbortStateMachine, Builder, CardServiceResponse> {

		@Override
		public AbortStateMachine createConstruction() {
			return new AbortStateMachine();
		}

	}

}
