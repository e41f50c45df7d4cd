/*
 * Provides the base for abort flows. It sends an ABORT_REQUEST that carries only the request type,
 * workstation id and posData, and turns the reply into a Result whose state is the response's
 * overall result. A completed terminal action is logged along the way. Customer identification and
 * customer or merchant signatures are never requested. Subclasses provide builders and
 * device-response handling.
 */
package eu.elnerex.mapi.opi.nl.state_machines.abortStateMachine;

import logging.TerminalActionLogHelper;

import eu.elnerex.mapi.core.RequestType;
import eu.elnerex.mapi.core.terminal.ExternalTerminal;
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

abstract public class AbortStateMachine extends AbstractOpiNlStateMachine<AbortStateMachine, CardServiceResponse> {

    /**
     * False unless an unattended builder sets it. Unattended subclasses read it to log "silent
     * abort" and to add DoNotDisplay private data to the request.
     */
    protected boolean silentAbort = false;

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
     * A failed abort yields the same Result as a successful one, told apart only by its state.
     */
    @Override
    public Result convertServiceResponseToFailureResult(CardServiceResponse response) {
        return convertServiceResponseToSuccessResult(response);
    }

    @Override
    public Result convertServiceResponseToSuccessResult(CardServiceResponse response) {
        ElkLogger logger = ElkLogger.instance();

        // The protocol falls back to OPI_NL when the context has no terminal.
        LogRequest.LogRequestBuilder logRequestBuilder = LogRequest.builder()
                .terminal_action_type("abort")
                .protocol((context().terminal() != null ? context().terminal().terminalType() : ExternalTerminal.TerminalType.OPI_NL).toString());

        // The log record gets the overall result and COMPLETED status; the returned builder is
        // finished with the same overall result as its state.
        return TerminalActionLogHelper.logAndCreateResultBuilder(
                logRequestBuilder.terminal_action_result(response.overallResultType().value())
                        .terminal_action_status(LogStatus.COMPLETED),
                LogType.TERMINAL_ACTION,
                logger)
                .withState(response.overallResultType().value())
                .build();
    }

    @Override
    public AbstractServiceRequest getServiceRequest(OpiNlStateMachineContext stateMachineContext) {
        return CardServiceRequest.builder()
                .requestType(RequestType.ABORT_REQUEST.value())
                .workstationId(context().workstationId())
                .posData(stateMachineContext.posData())
                .build();
    }

    @Override
    public Class<CardServiceResponse> getServiceResponseClass() {
        return CardServiceResponse.class;
    }
}
