/*
 * Runs the close-day action on an OPI terminal through the shared state machine flow.
 * getServiceRequest sends a ServiceRequest of the close-day type with the workstation id, the POS
 * data with its shift number set to "0", and the built private data. Whether the terminal answers
 * with success or failure, the same terminal-action log entry is submitted, and a Result carrying
 * the response's overall result value is returned. Signatures and identification are never
 * requested. After the base journal-printer handling, a journal receipt is printed.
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

public class CloseDayStateMachine extends AbstractOpiNlStateMachine<CloseDayStateMachine, ServiceResponse> {


	/**
	 * Close day never asks for a customer signature, and the next two methods likewise never ask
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
	 * The failure conversion matches the success one, so a failed close day is also logged with a
	 * COMPLETED status, and only the overall result value tells the outcomes apart.
	 */
	@Override
	public Result convertServiceResponseToFailureResult(ServiceResponse serviceResponse) {
		ElkLogger instance = ElkLogger.instance();
		LogRequest.LogRequestBuilder logRequestBuilder = LogRequest.builder()
				.terminal_action_type("close day");
		logRequestBuilder = TerminalActionLogHelper.addContext(context(), logRequestBuilder);
		logRequestBuilder = TerminalActionLogHelper.addResponse(serviceResponse, logRequestBuilder)
				.terminal_action_status(LogStatus.COMPLETED);
		return TerminalActionLogHelper.submitLog(logRequestBuilder, LogType.TERMINAL_ACTION, instance)
				.withState(serviceResponse.overallResultType().value()).build();
	}

	/**
	 * This logs the context and response details under the action type "close day", then builds a
	 * Result whose state is the overall result value.
	 */
	@Override
	public Result convertServiceResponseToSuccessResult(ServiceResponse serviceResponse) {
		ElkLogger instance = ElkLogger.instance();
		LogRequest.LogRequestBuilder logRequestBuilder = LogRequest.builder()
				.terminal_action_type("close day");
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
		// The shift number is always the string "0" from String.valueOf(0), whatever shift the
		// context holds; the workstation id and private data come from the given context.
		return ServiceRequest.builder()
				.requestType(RequestType.CLOSE_DAY.value())
				.workstationId(context.workstationId())
				.posData(context.posData().shiftNumber(String.valueOf(0)))
				.privateData(context.privateData().build()).build();
	}


	@Override
	public void handleProcessingJournalPrinter() {
		// The base journal-printer step runs first, and only then is the journal receipt printed.
		super.handleProcessingJournalPrinter();
		handlePrintJournalReceipt();
	}
	
	/**
	 * Supplies new CloseDayStateMachine instances to the administration flow builder through
	 * createConstruction.
	 */
	public static class Builder extends AbstractAdministrationFlowBuilder<CloseDayStateMachine, Builder, ServiceResponse> {

		@Override
		public CloseDayStateMachine createConstruction() {
			return new CloseDayStateMachine();
		}

	}

}
