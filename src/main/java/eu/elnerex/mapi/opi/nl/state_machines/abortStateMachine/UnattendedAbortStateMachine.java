/*
 * Runs the abort flow for unattended use, built through an administration flow builder. Its
 * request can be marked silent, and the silentAbort flag also changes the logged action type. The
 * reply is turned into a Result, with an ABORT_ERROR attached on failure and the request id on
 * success. Device requests for cashier and customer display are forwarded to the token service
 * delegate.
 */
package eu.elnerex.mapi.opi.nl.state_machines.abortStateMachine;

import logging.TerminalActionLogHelper;

import eu.elnerex.mapi.core.MAPIError;
import eu.elnerex.mapi.core.RequestType;
import eu.elnerex.mapi.core.util.ElkLogger;
import eu.elnerex.mapi.core.util.LogRequest;
import eu.elnerex.mapi.core.util.LogStatus;
import eu.elnerex.mapi.core.util.LogType;
import eu.elnerex.mapi.opi.core.shared_transfer_objects.PrivateData;
import eu.elnerex.mapi.opi.core.util.ResponseMapper;
import eu.elnerex.mapi.opi.nl.domain.Result;
import eu.elnerex.mapi.opi.nl.state_machines.OpiNlStateMachineContext;
import eu.elnerex.mapi.opi.nl.transfer_objects.AbstractServiceRequest;
import eu.elnerex.mapi.opi.nl.transfer_objects.CardServiceRequest;
import eu.elnerex.mapi.opi.nl.transfer_objects.CardServiceResponse;

import hidden.org.apache.commons.lang3.ObjectUtils;

import java.util.Collections;
import java.util.stream.Collectors;

public class UnattendedAbortStateMachine extends AbortStateMachine {

    /**
     * The failure Result carries MAPIError.ABORT_ERROR. The log type reads "silent abort" when
     * silentAbort is set and "abort" otherwise.
     */
    @Override
    public Result convertServiceResponseToFailureResult(CardServiceResponse response) {
        ElkLogger logger = ElkLogger.instance();

        LogRequest.LogRequestBuilder logRequestBuilder = LogRequest.builder()
                .terminal_action_type((silentAbort ? "silent " : "").concat("abort"));

        return TerminalActionLogHelper.logAndCreateResultBuilder(
                TerminalActionLogHelper.withContextData(context(), logRequestBuilder)
                        .terminal_action_result(response.overallResultType().value())
                        .terminal_action_status(LogStatus.COMPLETED),
                LogType.TERMINAL_ACTION,
                logger)
                .withState(response.overallResultType().value())
                .error(MAPIError.ABORT_ERROR)
                .build();
    }

    /**
     * Logs like the failure path, but returns the response's requestId instead of an error.
     */
    @Override
    public Result convertServiceResponseToSuccessResult(CardServiceResponse response) {
        ElkLogger logger = ElkLogger.instance();

        LogRequest.LogRequestBuilder logRequestBuilder = LogRequest.builder()
                .terminal_action_type((silentAbort ? "silent " : "").concat("abort"));

        return TerminalActionLogHelper.logAndCreateResultBuilder(
                TerminalActionLogHelper.withContextData(context(), logRequestBuilder)
                        .terminal_action_result(response.overallResultType().value())
                        .terminal_action_status(LogStatus.COMPLETED),
                LogType.TERMINAL_ACTION,
                logger)
                .withState(response.overallResultType().value())
                .requestId(response.requestId())
                .build();
    }

    /**
     * Static bridge into the private display method, used by the lambda in handleDisplayCashier.
     */
    public static void showCashierOutput(UnattendedAbortStateMachine unattendedAbortStateMachine, String message) {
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
        // The main and sub text are shown only when the device request asks for customer display
        // output.
        if (context().deviceRequest().hasCustomerDisplayOutput()) {
            context().tokenServiceDelegate().showOnCustomerDisplay(customerDisplayMainText(), customerDisplaySubText());
        }
    }

    @Override
    public void handleDisplayCashier() {
        // Text lines are shown only when both the output and its text line list are non-empty,
        // each converted to a core TextLine.
        if (ObjectUtils.isNotEmpty(context().deviceRequest().output()) && ObjectUtils.isNotEmpty(context().deviceRequest().output().textLines())) {
            context().tokenServiceDelegate().showTerminalOutputLines(context().deviceRequest().output().textLines().stream().map(eu.elnerex.mapi.opi.nl.transfer_objects.TextLine::toCoreTextLine).collect(Collectors.toList()));
        }

        // Any cashier message from the device request is shown afterwards as a single-line
        // terminal output.
        processCashierDisplayOutputDeviceRequest().ifPresent(message -> showCashierOutput(this, message));
    }

    public static class Builder extends AbstractAdministrationFlowBuilder<AbortStateMachine, Builder, CardServiceResponse> {
        @Override
        public UnattendedAbortStateMachine createConstruction() {
            return new UnattendedAbortStateMachine();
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
