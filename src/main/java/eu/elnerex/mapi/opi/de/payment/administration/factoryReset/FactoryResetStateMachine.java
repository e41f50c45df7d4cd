/*
 * Runs a factory reset on an external terminal over the OPI service as a state machine.
 * factoryReset(delegate) stores the delegate, registers for connection callbacks and enters
 * CONNECT_TO_TERMINAL; runState maps each state to a handler. Once connected the reset request is
 * sent; a display-output device request leads to DISPLAY_OUTPUT, and SEND_DEVICE_RESPONSE answers
 * the current device request. The service response's overall result selects success or failure,
 * while connection failure, connection loss, the T2 timeout and unknown device requests end in the
 * error state. Every outcome state then goes to FINALISING, which disconnects and unregisters this
 * machine.
 */
package eu.elnerex.mapi.opi.de.payment.administration.factoryReset;

import eu.elnerex.mapi.core.MAPIError;
import eu.elnerex.mapi.core.api.response.delegate.TerminalDelegate;
import eu.elnerex.mapi.core.api.response.result.Error;
import eu.elnerex.mapi.core.logging.MPALogging;
import eu.elnerex.mapi.core.payment.PaymentAdministrationResult;
import eu.elnerex.mapi.core.payment.SocketMode;
import eu.elnerex.mapi.core.requests.ResultState;
import eu.elnerex.mapi.core.terminal.ExternalTerminal;
import eu.elnerex.mapi.core.util.ElkLogger;
import eu.elnerex.mapi.core.util.LogRequest;
import eu.elnerex.mapi.core.util.LogStatus;
import eu.elnerex.mapi.core.util.LogType;
import eu.elnerex.mapi.core.util.XmlSerializer;
import eu.elnerex.mapi.opi.core.OpiService;
import eu.elnerex.mapi.opi.core.terminal.client.Channel0Client;
import eu.elnerex.mapi.opi.de.payment.CardServiceRequest;
import eu.elnerex.mapi.opi.de.payment.DeviceResponse;
import eu.elnerex.mapi.opi.de.payment.OpiStateMachine;
import eu.elnerex.mapi.opi.de.payment.ServiceRequest;
import eu.elnerex.mapi.opi.de.payment.administration.PaymentAdministrationStateMachine;
import logging.TerminalActionLogHelper;

@Deprecated
public class FactoryResetStateMachine extends PaymentAdministrationStateMachine<TerminalDelegate, Void, Void> implements Channel0Client.Delegate {
    private CardServiceRequest request;

    public FactoryResetStateMachine(XmlSerializer xmlSerializer, OpiService opiService, ExternalTerminal terminal) {
        super(xmlSerializer, opiService, terminal);
    }

    private void communicateErrorState() {
        final ElkLogger logger = ElkLogger.instance();
        final LogRequest.LogRequestBuilder requestBuilder =
            LogRequest.builder()
                .terminal_action_type("factory reset");

        TerminalActionLogHelper.log(TerminalActionLogHelper
            .withTerminal(terminal, requestBuilder)
            .terminal_action_result(error.description())
            .terminal_action_status(LogStatus.COMPLETED), LogType.TERMINAL_ACTION, logger);

        // Kind 0 makes the scheduled FactoryResetAction call onCommunicateError.
        androidMainLoopSchedulerInstance.execute(new FactoryResetAction(this, 0));
        moveTo(OpiStateMachine.State.FINALISING);
    }

    private void communicateFailureState() {
        // Kind 1 leads to onCommunicateFailure, which reads serviceResponse.
        androidMainLoopSchedulerInstance.execute(new FactoryResetAction(this, 1));
        moveTo(OpiStateMachine.State.FINALISING);
    }

    private void communicateSuccessState() {
        // Success carries only the overall result of the service response, not the response
        // itself.
        successCallback(PaymentAdministrationResult.success(serviceResponse.overallResult()));
        moveTo(OpiStateMachine.State.FINALISING);
    }

    public static void onCommunicateError(FactoryResetStateMachine machine) {
        machine.notifyDelegateError();
    }

    private void deviceRequestReceived() {
        // Only display-output requests are handled; any other device request stops the machine
        // with RECEIVED_UNKNOWN_MESSAGE_FROM_TERMINAL.
        if (deviceRequest.isDisplayOut()) {
            moveTo(OpiStateMachine.State.DISPLAY_OUTPUT);
        } else {
            stopMachineWithError(MAPIError.RECEIVED_UNKNOWN_MESSAGE_FROM_TERMINAL);
        }
    }

    public static void onCommunicateFailure(FactoryResetStateMachine machine) {
        machine.notifyDelegateFailure();
    }

    private void finalising() {
        opiService.disconnect();
        opiService.removeDelegate(this);
    }

    private void notifyDelegateError() {
        // The delegate gets the raw MAPIError first and then the same error wrapped in Error.
        delegate.onError(error);
        delegate.onError(new Error(error));
    }

    private void notifyDelegateFailure() {
        // Builds the failure from the whole service response; the delegate receives it once on its
        // own and once wrapped with FACTORY_RESET_FAILED.
        PaymentAdministrationResult error = PaymentAdministrationResult.failure(serviceResponse);
        delegate.onPaymentAdministrationError(error);
        delegate.onError(new Error(MAPIError.FACTORY_RESET_FAILED, error));
    }

    private void requestFactoryReset() {
        // Single socket mode, the workstation id and the terminal go into the request.
        ServiceRequest request = ServiceRequest.factoryReset(workstationId, SocketMode.SINGLE, terminal);
        sendXmlMessageToTerminal(toXml(request));
    }

    private void
        sendDeviceResponse() {
        // Answers the current device request with null input, a false flag and the workstation id.
        sendXmlMessageToTerminal(toXml(DeviceResponse.from(deviceRequest, null, false, workstationId)));
    }

    private void serviceResponseReceived() {
        final ElkLogger logger = ElkLogger.instance();
        TerminalActionLogHelper.log(TerminalActionLogHelper.withTerminal(
                terminal, LogRequest.builder().terminal_action_type("factory reset")
            )
            .terminal_action_result(serviceResponse.overallResult().toString())
            .terminal_action_status(LogStatus.COMPLETED), LogType.TERMINAL_ACTION, logger);
        // Any overall result other than SUCCESS is treated as failure.
        if (ResultState.SUCCESS.equals(serviceResponse.overallResult())) {
            moveTo(OpiStateMachine.State.COMMUNICATE_SUCCESS_STATE);
        } else {
            moveTo(OpiStateMachine.State.COMMUNICATE_FAILURE_STATE);
        }
    }

    /**
     * Sets error before moving so communicateErrorState logs and reports this value.
     */
    private void stopMachineWithError(MAPIError error) {
        this.error = error;
        moveTo(OpiStateMachine.State.COMMUNICATE_ERROR_STATE);
    }

    @Override
    public void connected() {
        moveTo(OpiStateMachine.State.REQUEST_FACTORY_RESET);
    }

    @Override
    public void connectionFailed() {
        error = MAPIError.FAILED_TO_CONNECT_TO_TERMINAL;
        moveTo(OpiStateMachine.State.COMMUNICATE_ERROR_STATE);
    }

    @Override
    public void
        connectionLost() {
        // A loss after a T2 timeout is ignored so RESPONSE_TIMEOUT is kept and the error state is
        // not entered twice.
        if (!MAPIError.RESPONSE_TIMEOUT.equals(error)) {
            error = MAPIError.TERMINAL_CONNECTION_LOST;
            moveTo(OpiStateMachine.State.COMMUNICATE_ERROR_STATE);
        }
    }

    public void
        factoryReset(TerminalDelegate delegate) {
        MPALogging.log("FactoryReset started");
        this.delegate = delegate;

        // Registered before connecting so connection callbacks reach this machine; finalising
        // unregisters it.
        opiService.addDelegate(this);

        moveTo(OpiStateMachine.State.CONNECT_TO_TERMINAL);
    }

    @Override
    public void
        received(String response) {
        // Only the raw reply is stored here; this class does not parse it before the latch
        // countdown releases whatever waits for it.
        this.response = response;

        latchCountdown();
    }

    @Override
    public void
        runState() {
        MPALogging.log("Handling state: " + state);
        switch (state) {
            case CONNECT_TO_TERMINAL:
                connectToTerminal();
                break;

            case REQUEST_FACTORY_RESET:
                requestFactoryReset();
                break;

            case SERVICE_RESPONSE_RECEIVED:
                serviceResponseReceived();
                break;

            case COMMUNICATE_SUCCESS_STATE:
                communicateSuccessState();
                break;

            case SEND_DEVICE_RESPONSE:
                sendDeviceResponse();
                break;

            case DISPLAY_OUTPUT:
                displayOutput();
                break;

            case COMMUNICATE_FAILURE_STATE:
                communicateFailureState();
                break;

            case COMMUNICATE_ERROR_STATE:
                communicateErrorState();
                break;

            case DEVICE_REQUEST_RECEIVED:
                deviceRequestReceived();
                break;

            case FINALISING:
                finalising();
                break;

            // States without a handler here are ignored.
            default:
                break;
        }
    }

    @Override
    public void
        t2Timeout() {
        // Recorded before the move so connectionLost keeps the timeout.
        error = MAPIError.RESPONSE_TIMEOUT;
        moveTo(OpiStateMachine.State.COMMUNICATE_ERROR_STATE);
    }
}
