/*
 * Runs the abort flow for unattended use, built through a token flow builder, and is marked
 * deprecated. Instead of the base result conversion, handleReturningResult itself logs the action,
 * reports a TokenResult to the token service delegate and stops the machine. The silentAbort flag
 * adds DoNotDisplay private data to the request and changes the logged action type. Display device
 * requests are forwarded to the delegate.
 */
package eu.elnerex.mapi.opi.nl.state_machines.abortStateMachine;

import logging.TerminalActionLogHelper;

import eu.elnerex.mapi.core.MAPIError;
import eu.elnerex.mapi.core.RequestType;
import eu.elnerex.mapi.core.requests.ResultState;
import eu.elnerex.mapi.core.util.ElkLogger;
import eu.elnerex.mapi.core.util.LogRequest;
import eu.elnerex.mapi.core.util.LogStatus;
import eu.elnerex.mapi.core.util.LogType;
import eu.elnerex.mapi.opi.core.shared_transfer_objects.PrivateData;
import eu.elnerex.mapi.opi.core.token.TokenResult;
import eu.elnerex.mapi.opi.core.util.ResponseMapper;
import eu.elnerex.mapi.opi.nl.state_machines.OpiNlStateMachineContext;
import eu.elnerex.mapi.opi.nl.state_machines.OpiNlStateMachineStateType;
import eu.elnerex.mapi.opi.nl.transfer_objects.AbstractServiceRequest;
import eu.elnerex.mapi.opi.nl.transfer_objects.CardServiceRequest;
import eu.elnerex.mapi.opi.nl.transfer_objects.CardServiceResponse;
import eu.elnerex.mapi.opi.nl.transfer_objects.OverallResultType;

import hidden.org.apache.commons.lang3.ObjectUtils;

import java.util.Collections;
import java.util.stream.Collectors;

@Deprecated
public class UnattendedAbortStateMachineOld extends AbortStateMachine {

    public static void showCashierOutput(UnattendedAbortStateMachineOld unattendedAbortStateMachine, String message) {
        unattendedAbortStateMachine.displayCashierOutput(message);
    }

    private void displayCashierOutput(String message) {
        context().tokenServiceDelegate().showTerminalOutput(Collections.singletonList(message));
    }

    @Override
    public AbstractServiceRequest getServiceRequest(OpiNlStateMachineContext stateMachineContext) {
        CardServiceRequest.CardServiceRequestBuilder<?, ?> serviceRequestBuilder = CardServiceRequest.builder()
                .requestType(RequestType.ABORT_REQUEST.value())
                .workstationId(context().workstationId())
                .posData(stateMachineContext.posData());

        // A silent abort adds private data with silent set to "DoNotDisplay"; otherwise no private
        // data is sent.
        if (silentAbort) {
            return serviceRequestBuilder
                    .privateData(PrivateData.builder().silent("DoNotDisplay").build())
                    .build();
        } else {
            return serviceRequestBuilder
                    .build();
        }
    }

    @Override
    public void handleCustomerDisplay() {
        if (context().deviceRequest().hasCustomerDisplayOutput()) {
            context().tokenServiceDelegate().showOnCustomerDisplay(customerDisplayMainText(), customerDisplaySubText());
        }
    }

    @Override
    public void handleDisplayCashier() {
        // Text lines are shown only when both the output and its text line list are non-empty.
        if (ObjectUtils.isNotEmpty(context().deviceRequest().output()) && ObjectUtils.isNotEmpty(context().deviceRequest().output().textLines())) {
            context().tokenServiceDelegate().showTerminalOutputLines(context().deviceRequest().output().textLines().stream().map(eu.elnerex.mapi.opi.nl.transfer_objects.TextLine::toCoreTextLine).collect(Collectors.toList()));
        }

        processCashierDisplayOutputDeviceRequest().ifPresent(message -> showCashierOutput(this, message));
    }

    /**
     * Replaces the inherited handling completely, without calling super. It logs, reports to the
     * delegate and then moves to STOPPING_STATE_MACHINE.
     */
    @Override
    public void handleReturningResult() {
        CardServiceResponse serviceResponse = context().serviceResponse();

        ElkLogger logger = ElkLogger.instance();

        eu.elnerex.mapi.core.util.LogRequest.LogRequestBuilder logRequestBuilder = LogRequest.builder()
                .terminal_action_type((silentAbort ? "silent " : "").concat("abort"));

        logger.log(
                TerminalActionLogHelper.withContextData(context(), logRequestBuilder)
                        .terminal_action_result(serviceResponse.overallResultType().value())
                        .terminal_action_status(LogStatus.COMPLETED)
                        .type(LogType.TERMINAL_ACTION)
                        .build());

        // The state is derived from the overall result's string value through ResultState.from.
        TokenResult result = TokenResult.builder()
                .state(ResultState.from(serviceResponse.overallResultType().value()))
                .requestId(serviceResponse.requestId())
                .build();

        // Only SUCCESS reaches onTokenSuccess. Every other overall result goes to onError as
        // ABORT_ERROR, carrying the same TokenResult.
        if (OverallResultType.SUCCESS.equals(serviceResponse.overallResultType())) {
            context().tokenServiceDelegate().onTokenSuccess(result);
        } else {
            context().tokenServiceDelegate().onError(new eu.elnerex.mapi.core.api.response.result.Error(MAPIError.ABORT_ERROR, result));
        }

        nextState(OpiNlStateMachineStateType.STOPPING_STATE_MACHINE);
    }

    public static class Builder extends AbstractTokenFlowBuilder<AbortStateMachine, Builder, CardServiceResponse> {
        @Override
        public UnattendedAbortStateMachineOld createConstruction() {
            return new UnattendedAbortStateMachineOld();
        }

        /**
         * Must not be null, because unboxing into the boolean field throws a NullPointerException.
         */
        public Builder silentAbort(Boolean silentAbort) {
            AbortStateMachine abortStateMachine = construction;
            abortStateMachine.silentAbort = silentAbort;

            return this;
        }
    }
}
