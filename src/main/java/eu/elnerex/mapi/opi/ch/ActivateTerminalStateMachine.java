/*
 * Activates an OPI terminal through the shared state machine flow. getServiceRequest sends a
 * ServiceRequest of the activate-terminal type carrying the context's workstation id, POS data and
 * built private data. The terminal's answer comes back through one of the two conversion methods.
 * Both submit the same terminal-action log entry, holding the context, the response details and a
 * completed status, and both return a Result whose state is the response's overall result value.
 * No signature or identification is ever requested. Journal-printer processing is extended so that
 * a journal receipt is printed after the base handling.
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
import eu.elnerex.mapi.opi.nl.transfer_objects.ServiceRequest;
import eu.elnerex.mapi.opi.nl.transfer_objects.ServiceResponse;

public class ActivateTerminalStateMachine extends AbstractOpiNlStateMachine<ActivateTerminalStateMachine, ServiceResponse> {

	/**
	 * Activation never asks for a customer signature, and the next two methods likewise never ask
	 * for identification or a merchant signature.
	 */
	@Override
	public boolean requestCustomerSignature(ServiceResponse serviceResponse) {
		return false;
	}

	@Override
	public boolean requestCustomerIdentification(ServiceResponse serviceResponse) {
		return false;
	}

	@Override
	public boolean requestMerchantSignature(ServiceResponse serviceResponse) {
		return false;
	}

	/**
	 * This is identical to the success conversion, so the outcome shows only in the overall result
	 * value carried in the log and in the Result state.
	 */
	@Override
	public Result convertServiceResponseToFailureResult(ServiceResponse serviceResponse) {
		ElkLogger instance = ElkLogger.instance();
		LogRequest.LogRequestBuilder logRequestBuilder = LogRequest.builder()
				.terminal_action_type("activate terminal");
		logRequestBuilder = TerminalActionLogHelper.addContext(context(), logRequestBuilder);
		// addResponse adds the terminal's response details after addContext, and the status is
		// COMPLETED even on the failure path.
		logRequestBuilder = TerminalActionLogHelper.addResponse(serviceResponse, logRequestBuilder)
				.terminal_action_status(LogStatus.COMPLETED);
		return TerminalActionLogHelper.submitLog(logRequestBuilder, LogType.TERMINAL_ACTION, instance)
				.withState(serviceResponse.overallResultType().value()).build();
	}

	@Override
	public Result convertServiceResponseToSuccessResult(ServiceResponse serviceResponse) {
		ElkLogger instance = ElkLogger.instance();
		LogRequest.LogRequestBuilder logRequestBuilder = LogRequest.builder()
				.terminal_action_type("activate terminal");
		logRequestBuilder = TerminalActionLogHelper.addContext(context(), logRequestBuilder);
		logRequestBuilder = TerminalActionLogHelper.addResponse(serviceResponse, logRequestBuilder)
				.terminal_action_status(LogStatus.COMPLETED);
		return TerminalActionLogHelper.submitLog(logRequestBuilder, LogType.TERMINAL_ACTION, instance)
				.withState(serviceResponse.overallResultType().value()).build();
	}

	@Override
	public Class<ServiceResponse> getServiceResponseClass() {
		return ServiceResponse.class;
	}

	@Override
	public AbstractServiceRequest getServiceRequest(OpiNlStateMachineContext context) {
		// context.privateData() yields a builder, so it is built here to give the value placed on
		// the request.
		return ServiceRequest.builder()
				.requestType(RequestType.ACTIVATE_TERMINAL.value())
				.workstationId(context.workstationId())
				.posData(context.posData())
				.privateData(context.privateData().build()).build();
	}

	@Override
	public void handleProcessingJournalPrinter() {
		// The base journal-printer step runs first, and only then is the journal receipt printed.
		super.handleProcessingJournalPrinter();
		handlePrintJournalReceipt();
	}
	
	/**
	 * Lets the administration flow builder create fresh instances through createConstruction.
	 */
	public static class Builder extends AbstractAdministrationFlowBuilder<ActivateTerminalStateMachine, Builder, ServiceResponse> {

		@Override
		public ActivateTerminalStateMachine createConstruction() {
			return new ActivateTerminalStateMachine();
		}

	}

}
