/*
 * Runs a terminal status query as a state machine. status() registers with the OPI service and
 * enters CONNECT_TO_TERMINAL; connected() leads to REQUEST_STATUS, which sends a status
 * ServiceRequest and blocks until received() hands back the reply. handleMessagereceived then
 * routes a ServiceResponse to success or failure reporting, a display-out DeviceRequest towards
 * DISPLAY_OUT, and anything else to the error path. Each transition goes through moveTo, which
 * runs the new state's handler at once on the calling thread, so states nest as calls rather than
 * queue. The success, failure and error reporting states each end in FINALISING, which disconnects
 * and unregisters this machine.
 */
package eu.elnerex.mapi.opi.de.payment.administration.status;

import eu.elnerex.mapi.core.MAPIError;
import eu.elnerex.mapi.core.api.response.delegate.TerminalDelegate;
import eu.elnerex.mapi.core.logging.MPALogging;
import eu.elnerex.mapi.core.payment.PaymentAdministrationResult;
import eu.elnerex.mapi.core.payment.SocketMode;
import eu.elnerex.mapi.core.requests.ResultState;
import eu.elnerex.mapi.core.serializers.Serializer;
import eu.elnerex.mapi.core.terminal.ExternalTerminal;
import eu.elnerex.mapi.core.util.ElkLogger;
import eu.elnerex.mapi.core.util.LogRequest;
import eu.elnerex.mapi.core.util.LogStatus;
import eu.elnerex.mapi.core.util.LogType;
import eu.elnerex.mapi.opi.core.OpiService;
import eu.elnerex.mapi.opi.core.terminal.client.Channel0Client;
import eu.elnerex.mapi.opi.de.payment.CardServiceRequest;
import eu.elnerex.mapi.opi.de.payment.DeviceRequest;
import eu.elnerex.mapi.opi.de.payment.DeviceResponse;
import eu.elnerex.mapi.opi.de.payment.ServiceRequest;
import eu.elnerex.mapi.opi.de.payment.ServiceResponse;
import eu.elnerex.mapi.opi.de.payment.administration.PaymentAdministrationStateMachine;

import java.util.concurrent.CountDownLatch;

public class StatusStateMachine extends PaymentAdministrationStateMachine<StatusStateMachine.State, TerminalDelegate, Void, Void> implements Channel0Client.Delegate {

    public enum State {
        CONNECT_TO_TERMINAL,
        REQUEST_STATUS,
        SEND_DEVICE_RESPONSE,

        COMMUNICATE_ERROR_STATE,
        SERVICE_RESPONSE_RECEIVED,
        DEVICE_REQUEST_RECEIVED,
        FINALISING,
        COMMUNICATE_FAILURE_STATE,
        DISPLAY_OUT,
        COMMUNICATE_SUCCESS_STATE
    }


    private CardServiceRequest request;

    /**
     * Set only when a ServiceResponse arrives; success and failure reporting both wrap it, and
     * both are reached only from SERVICE_RESPONSE_RECEIVED.
     */
    private ServiceResponse serviceResponse;

    public StatusStateMachine(Serializer serializer, OpiService opiService, ExternalTerminal terminal) {
        super(serializer, opiService, terminal);
    }

    /**
     * Logs the error as a completed status action, then passes delegate notification to the
     * main-loop scheduler before finalising.
     */
    private void communicateErrorState() {
        ElkLogger.instance().log(LogRequest.builder()
                .terminal_action_type("status")
                .terminal_action_result(error.description())
                .terminal_action_status(LogStatus.COMPLETED).buildWith(terminal), LogType.TERMINAL_ACTION);
        androidMainLoopSchedulerInstance.execute(() -> notifyErrorDelegate());

        moveTo(State.FINALISING);
    }

    private void communicateFailureState() {
        androidMainLoopSchedulerInstance.execute(() -> notifyFailureDelegate());
        moveTo(State.FINALISING);
    }

    /**
     * Unlike the error and failure paths, success is reported through successCallback rather than
     * the main-loop scheduler.
     */
    private void communicateSuccessState() {
        successCallback(PaymentAdministrationResult.success(serviceResponse));
        moveTo(State.FINALISING);
    }

    /**
     * Only display-out requests are handled; any other device request ends the run with
     * RECEIVED_UNKNOWN_MESSAGE_FROM_TERMINAL.
     */
    private void deviceRequestReceived() {
        if (deviceRequest.isDisplayOut()) {
            moveTo(State.DISPLAY_OUT);
        } else {
            stopMachineWithError(MAPIError.RECEIVED_UNKNOWN_MESSAGE_FROM_TERMINAL);
        }
    }
    private void finalising() {
        opiService.disconnect();
        opiService.removeDelegate(this);
    }

    /**
     * Classifies the raw reply held in response and parses it into the matching type; text that is
     * neither a ServiceResponse nor a DeviceRequest becomes an error.
     */
    private void handleMessagereceived() {
        State newState;

        if (isServiceResponse(response)) {
            serviceResponse = fromXml(response, ServiceResponse.class);
            newState = State.SERVICE_RESPONSE_RECEIVED;
        } else if (isDeviceRequest(response)) {
            deviceRequest = fromXml(response, DeviceRequest.class);
            newState = State.DEVICE_REQUEST_RECEIVED;
        } else {
            error = MAPIError.RECEIVED_UNKNOWN_MESSAGE_FROM_TERMINAL;
            newState = State.COMMUNICATE_ERROR_STATE;
        }

        moveTo(newState);
    }

    /**
     * The delegate gets the error twice, once as the raw MAPIError and once wrapped in an Error
     * result.
     */
    private void notifyErrorDelegate() {
        delegate.onError(error);
        delegate.onError(new eu.elnerex.mapi.core.api.response.result.Error(error));
    }

    /**
     * Builds one failure result and passes it both to onPaymentAdministrationError and, inside a
     * REQUEST_TERMINAL_STATUS_FAILED error, to onError.
     */
    private void notifyFailureDelegate() {
        PaymentAdministrationResult result = PaymentAdministrationResult.failure(serviceResponse);
        delegate.onPaymentAdministrationError(result);
        delegate.onError(new eu.elnerex.mapi.core.api.response.result.Error(MAPIError.REQUEST_TERMINAL_STATUS_FAILED, result));
    }

    private void requestStatus() {
        ServiceRequest request = ServiceRequest.status(this.workstationId, SocketMode.SINGLE, terminal);
        send(toXml(request));
    }

    private void sendDeviceResponse() {
        // Builds the answer from the stored device request and the workstation id; send then waits
        // for the terminal's next message and routes it, so the run continues from there.
        DeviceResponse response = DeviceResponse.from(deviceRequest, null, false, this.workstationId);
        send(toXml(response));
    }

    private void serviceResponseReceived() {
        ElkLogger.instance().log(LogRequest.builder()
                .terminal_action_type("status")
                .terminal_action_result(serviceResponse.overallResult().toString())
                .terminal_action_status(LogStatus.COMPLETED).buildWith(terminal), LogType.TERMINAL_ACTION);
        // Only an overall result equal to SUCCESS counts as success; any other value, including
        // null, leads to the failure path.
        State state = ResultState.SUCCESS.equals(serviceResponse.overallResult()) ? State.COMMUNICATE_SUCCESS_STATE : State.COMMUNICATE_FAILURE_STATE;
        moveTo(state);
    }

    private void stopMachineWithError(MAPIError error) {
        this.error = error;
        moveTo(State.COMMUNICATE_ERROR_STATE);
    }

    @Override
    public void connected() {
        moveTo(State.REQUEST_STATUS);
    }

    @Override
    public void connectionFailed() {
        error = MAPIError.FAILED_TO_CONNECT_TO_TERMINAL;
        moveTo(State.COMMUNICATE_ERROR_STATE);
    }

    @Override
    public void connectionLost() {
        // A drop after a response timeout is ignored, since t2Timeout already moved to the error
        // state; this keeps the error from being reported twice.
        if (!MAPIError.RESPONSE_TIMEOUT.equals(error)) {
            error = MAPIError.TERMINAL_CONNECTION_LOST;
            moveTo(State.COMMUNICATE_ERROR_STATE);
        }
    }

    @Override
    public void moveTo(StatusStateMachine.State newState) {
        // The handler runs inside this call, so moveTo returns only after the whole chain of
        // follow-on states has run.
        this.state = newState;
        runState();
    }

    @Override
    public void received(String message) {
        // The reply is stored before the latch is released, so the thread blocked in send reads it
        // once await returns.
        this.response = message;
        latchCountdown();
    }

    @Override
    public void runState() {
        MPALogging.log("Handling state: " + state);
        switch (state) {
            case CONNECT_TO_TERMINAL:
                connectToTerminal();
                break;

            case REQUEST_STATUS:
                requestStatus();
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

            case DISPLAY_OUT:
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
            default:
                break;
        }
    }

    /**
     * Blocks the calling thread until received() counts the latch down. A fresh latch is made
     * before every message is sent, so an answer that comes at once still counts it down.
     */
    public void send(String message) {
        CountDownLatch latch = this.latch = new CountDownLatch(1);
        opiService.sendToTerminal(message);
        try {
            // Waits with no time limit of its own.
            latch.await();
        } catch (InterruptedException e) {
            MPALogging.log("Unable to await on CountDownLatch " + e);
            error = MAPIError.TERMINAL_CONNECTION_LOST;
            moveTo(State.COMMUNICATE_ERROR_STATE);
        }

        // Any error recorded before or during the wait skips parsing of the reply.
        if (error == null) {
            handleMessagereceived();
        } else {
            moveTo(State.COMMUNICATE_ERROR_STATE);
        }
    }

    /**
     * Registering with the OPI service before entering CONNECT_TO_TERMINAL lets connection
     * callbacks reach this machine.
     */
    public void status(TerminalDelegate delegate) {
        MPALogging.log("Status started");
        this.delegate = delegate;
        sendDeviceResponse = StatusStateMachine.State.SEND_DEVICE_RESPONSE;
        opiService.addDelegate(this);
        moveTo(StatusStateMachine.State.CONNECT_TO_TERMINAL);
    }

    @Override
    public void t2Timeout() {
        // Setting RESPONSE_TIMEOUT first lets connectionLost recognise and ignore a later drop.
        error = MAPIError.RESPONSE_TIMEOUT;
        moveTo(State.COMMUNICATE_ERROR_STATE);
    }
}
