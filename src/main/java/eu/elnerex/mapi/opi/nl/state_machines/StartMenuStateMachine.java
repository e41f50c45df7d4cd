/*
 * Asks the terminal to show its local start menu and turns the answer into a Result. The request
 * is a plain service request with the start menu type and a local target, built from the context's
 * workstation id and posData. Failure and success share one conversion, which logs a completed
 * "display start menu" terminal action and sets the Result state from the overall result; no
 * identification or signature is ever requested.
 */
package eu.elnerex.mapi.opi.nl.state_machines;

import eu.elnerex.mapi.core.RequestType;
import eu.elnerex.mapi.core.util.ElkLogger;
import eu.elnerex.mapi.core.util.LogRequest;
import eu.elnerex.mapi.core.util.LogStatus;
import eu.elnerex.mapi.core.util.LogType;
import eu.elnerex.mapi.opi.nl.domain.Result;
import eu.elnerex.mapi.opi.nl.transfer_objects.AbstractServiceRequest;
import eu.elnerex.mapi.opi.nl.transfer_objects.ServiceRequest;
import eu.elnerex.mapi.opi.nl.transfer_objects.ServiceResponse;
import eu.elnerex.mapi.opi.nl.transfer_objects.TargetType;

import logging.TerminalActionLogHelper;

public class StartMenuStateMachine extends AbstractOpiNlStateMachine<StartMenuStateMachine, ServiceResponse> {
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

    @Override
    public Result convertServiceResponseToFailureResult(ServiceResponse serviceResponse) {
        // A failed start menu answer is handled exactly like a successful one, so it is logged the
        // same way and only the state value differs.
        return convertServiceResponseToSuccessResult(serviceResponse);
    }

    @Override
    public Result convertServiceResponseToSuccessResult(ServiceResponse serviceResponse) {
        // The log request is enriched with the context and then with the response before being
        // logged, and the Result builder returned by the helper is then given the overall result
        // value as its state.
        return TerminalActionLogHelper.logAndStartResult(
                    TerminalActionLogHelper.addServiceResponse(
                        serviceResponse,
                        TerminalActionLogHelper.addContext(
                            this.context(),
                            LogRequest.builder()
                                    .terminal_action_type("display start menu")
                        )
                    ).terminal_action_status(LogStatus.COMPLETED),
                LogType.TERMINAL_ACTION,
                ElkLogger.instance()
            ).withState(serviceResponse.overallResultType().value()).build();
    }

    @Override
    public AbstractServiceRequest getServiceRequest(OpiNlStateMachineContext context) {
        // The local target keeps the request on the terminal itself instead of passing it on to a
        // host.
        return ServiceRequest.builder()
                .requestType(RequestType.START_MENU.value())
                .target(TargetType.LOCAL.value())
                .workstationId(context.workstationId())
                .posData(context.posData())
                .build();
    }

    @Override
    public Class<ServiceResponse> getServiceResponseClass() {
        return ServiceResponse.class;
    }

    /**
     * Registers this machine with the administration flow builder; no options exist beyond
     * creating a new instance.
     */
    public static class Builder extends AbstractOpiNlStateMachine.AbstractAdministrationFlowBuilder<StartMenuStateMachine, Builder, ServiceResponse> {
        @Override
        public StartMenuStateMachine createConstruction() {
            return new StartMenuStateMachine();
        }
    }
}
