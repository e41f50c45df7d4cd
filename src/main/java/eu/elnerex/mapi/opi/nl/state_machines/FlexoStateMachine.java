/*
 * Builds the Flexo variant of the OPI NL state machine. It sends an ONLINE_AGENT service request
 * tagged with application ID "Flexo" and turns the terminal's ServiceResponse into a Result after
 * logging it. No customer identification or signature step is requested. The nested Builder
 * supplies fresh instances to the shared administration-flow builder.
 */
package eu.elnerex.mapi.opi.nl.state_machines;

import logging.TerminalActionLogHelper;
import eu.elnerex.mapi.core.RequestType;
import eu.elnerex.mapi.core.util.ElkLogger;
import eu.elnerex.mapi.core.util.LogRequest;
import eu.elnerex.mapi.core.util.LogStatus;
import eu.elnerex.mapi.core.util.LogType;
import eu.elnerex.mapi.opi.nl.domain.Result;
import eu.elnerex.mapi.opi.nl.transfer_objects.AbstractServiceRequest;
import eu.elnerex.mapi.opi.nl.transfer_objects.ServiceRequest;
import eu.elnerex.mapi.opi.nl.transfer_objects.ServiceResponse;

/**
 * It is responsible for the creation of the state machine,
 * which hold the messages for the Flexo message type.
 */
public class FlexoStateMachine extends AbstractOpiNlStateMachine<FlexoStateMachine, ServiceResponse> {
    /**
     * Returning false means the flow never asks for customer identification on this message type.
     */
    @Override
    public boolean requestCustomerIdentification(ServiceResponse serviceResponse) {
        return false;
    }

    @Override
    public boolean requestCustomerSignature(ServiceResponse serviceResponse) {
        return false;
    }

    /**
     * Like the customer checks above, no merchant signature is requested for Flexo.
     */
    @Override
    public boolean requestMerchantSignature(ServiceResponse response) {
        return false;
    }

    /**
     * Failure and success conversions are identical: both log the response as a COMPLETED terminal
     * action and carry only the overall result value as the state.
     */
    @Override
    public Result convertServiceResponseToFailureResult(ServiceResponse serviceResponse) {
        ElkLogger elkLogger = ElkLogger.instance();

        LogRequest.LogRequestBuilder log = TerminalActionLogHelper.addContext(
                context(),
                LogRequest.builder().terminal_action_type("flexo")
        );

        // The response is attached before the status so the log entry records what the terminal
        // returned, even for a failed outcome.
        log = TerminalActionLogHelper.addResponse(serviceResponse, log);
        log = log.terminal_action_status(LogStatus.COMPLETED);

        // The log helper's return value is used as the Result builder, so logging happens as part
        // of producing the result rather than as a separate step.
        return TerminalActionLogHelper.log(log, LogType.TERMINAL_ACTION, elkLogger)
                .withState(serviceResponse.overallResultType().value())
                .build();    }

    @Override
    public Result convertServiceResponseToSuccessResult(ServiceResponse serviceResponse) {
        ElkLogger elkLogger = ElkLogger.instance();

        LogRequest.LogRequestBuilder log = TerminalActionLogHelper.addContext(
                context(),
                LogRequest.builder().terminal_action_type("flexo")
        );

        log = TerminalActionLogHelper.addResponse(serviceResponse, log);
        log = log.terminal_action_status(LogStatus.COMPLETED);

        return TerminalActionLogHelper.log(log, LogType.TERMINAL_ACTION, elkLogger)
                .withState(serviceResponse.overallResultType().value())
                .build();
    }

    /**
     * Unlike the OnlineAgent machine, this request carries no private data or flexo payload, only
     * the type, workstation and fixed application ID.
     */
    @Override
    public AbstractServiceRequest getServiceRequest(OpiNlStateMachineContext stateMachineContext) {
        return ServiceRequest.builder()
                .requestType(RequestType.ONLINE_AGENT.toString())
                .workstationId(stateMachineContext.workstationId())
                .applicationID("Flexo")
                .build();
    }

    @Override
    public Class<ServiceResponse> getServiceResponseClass() {
        return ServiceResponse.class;
    }

    /**
     * createConstruction is the hook the generic builder uses to get the instance it fills in.
     */
    public static class Builder extends AbstractOpiNlStateMachine.AbstractAdministrationFlowBuilder<FlexoStateMachine, Builder, ServiceResponse> {
        @Override
        public FlexoStateMachine createConstruction() {
            return new FlexoStateMachine();
        }
    }
}
