/*
 * Drives the startup administration request to the terminal. getServiceRequest builds a STARTUP
 * ServiceRequest from the state machine context, and replies are read back as ServiceResponse.
 * Success and failure replies go through one shared conversion. That conversion logs a completed
 * "startup" terminal action and returns a Result whose state is the reply's overall result. No
 * customer or merchant prompt is ever requested, and journal-printer processing ends with a
 * journal receipt print.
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

public class StartupStateMachine extends AbstractOpiNlStateMachine<StartupStateMachine, ServiceResponse> {

    /**
     * Always false, like the two signature checks below, so startup never prompts the customer or
     * merchant.
     */
    @Override
    public boolean requestCustomerIdentification(ServiceResponse serviceResponse) {
        return false;
    }

    @Override
    public boolean requestCustomerSignature(ServiceResponse serviceResponse) {
        return false;
    }

    @Override
    public boolean requestMerchantSignature(ServiceResponse serviceResponse) {
        return false;
    }

    /**
     * Failure and success share one conversion, so a failed startup is logged with the same
     * COMPLETED status. The outcome travels only in the overall result passed as the state.
     */
    @Override
    public Result convertServiceResponseToFailureResult(final ServiceResponse serviceResponse) {
        return convertServiceResponseToResult(serviceResponse);
    }

    @Override
    public Result convertServiceResponseToSuccessResult(final ServiceResponse serviceResponse) {
        return convertServiceResponseToResult(serviceResponse);
    }

    /**
     * Builds the log entry in steps: action type first, then context and response fields through
     * the helper, then COMPLETED status. The helper writes the entry and returns a result builder,
     * whose state is set from the overall result type.
     */
    private Result convertServiceResponseToResult(
            ServiceResponse serviceResponse) {
        final ElkLogger elk = ElkLogger.instance();
        var logRequestBuilder = LogRequest.builder().terminal_action_type("startup");
        logRequestBuilder = TerminalActionLogHelper.addContext(context(), logRequestBuilder);
        logRequestBuilder = TerminalActionLogHelper.addResponse(serviceResponse, logRequestBuilder);
        logRequestBuilder = logRequestBuilder.terminal_action_status(LogStatus.COMPLETED);
        
        return TerminalActionLogHelper.log(logRequestBuilder, LogType.TERMINAL_ACTION, elk).withState(serviceResponse.overallResultType().value()).build();
    }



    /**
     * The context's privateData is a builder and is built here. Unlike the status request, startup
     * sends private data alongside the workstation id and POS data.
     */
    @Override
    public AbstractServiceRequest getServiceRequest(final OpiNlStateMachineContext context) {
        return ServiceRequest.builder()
                .requestType(RequestType.STARTUP.value())
                .workstationId(context.workstationId())
                .posData(context.posData())
                .privateData(context.privateData().build())
                .build();
    }

    @Override
    public Class<ServiceResponse> getServiceResponseClass() {
        return ServiceResponse.class;
    }
    /**
     * Runs the inherited journal-printer handling first, then prints the journal receipt.
     */
    @Override
    public void handleProcessingJournalPrinter() {
        super.handleProcessingJournalPrinter();
        handlePrintJournalReceipt();
    }

    /**
     * Used by the administration flow, which creates each startup machine through
     * createConstruction.
     */
    public static class Builder extends AbstractOpiNlStateMachine.AbstractAdministrationFlowBuilder<StartupStateMachine, Builder, ServiceResponse> {
        @Override
        public StartupStateMachine createConstruction() {
            return new StartupStateMachine();
        }
    }
}
