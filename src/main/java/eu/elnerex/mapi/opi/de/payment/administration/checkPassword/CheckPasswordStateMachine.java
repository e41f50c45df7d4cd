/*
 * Runs a password-check request to a payment terminal as a series of states.
 * checkPassword(delegate) registers with the OpiService and starts at CONNECT_TO_TERMINAL, and
 * connected() moves to SEND_CHECK_PASSWORD_MESSAGE. The overall result of the reply then selects
 * the success or failure state. A connection failure, a lost connection or the t2 timeout sets the
 * shared error field and selects the error state. Each outcome queues a CheckPasswordTask on the
 * main loop that calls back through the static notify methods, then moves to FINALISING, which
 * disconnects and unregisters.
 */
package eu.elnerex.mapi.opi.de.payment.administration.checkPassword;

import eu.elnerex.mapi.core.MAPIError;
import eu.elnerex.mapi.core.api.response.delegate.TerminalDelegate;
import eu.elnerex.mapi.core.api.response.result.Error;
import eu.elnerex.mapi.core.logging.MPALogging;
import eu.elnerex.mapi.core.payment.PaymentAdministrationResult;
import eu.elnerex.mapi.core.payment.PaymentResult;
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
import eu.elnerex.mapi.opi.de.payment.OpiStateMachine.State;
import eu.elnerex.mapi.opi.de.payment.ServiceRequest;
import eu.elnerex.mapi.opi.de.payment.ServiceResponse;
import eu.elnerex.mapi.opi.de.payment.administration.PaymentAdministrationStateMachine;
import logging.TerminalActionLogHelper;

public class CheckPasswordStateMachine extends PaymentAdministrationStateMachine<TerminalDelegate, PaymentResult, Void>
        implements Channel0Client.Delegate {

    /**
     * Reply parsed in received() when the text is a service response; its overall result decides
     * success or failure and feeds the delivered result.
     */
    private ServiceResponse serviceResponse;

    /**
     * Sets the delegate and registers this object with opiService before the first state runs, so
     * callbacks from the service and reports to the caller both have a target.
     */
    public void checkPassword(TerminalDelegate Delegate) {
        MPALogging.log("CheckPassword started");
        this.delegate = Delegate;
        this.opiService.addDelegate(this);
        moveTo(State.CONNECT_TO_TERMINAL);
    }

    /**
     * Unlike the call-TMS request, this request is built only from workstationId,
     * SocketMode.SINGLE and the terminal, with no extra value.
     */
    private void checkPassword() {
        String checkPassword = toXml(ServiceRequest.checkPassword(workstationId, SocketMode.SINGLE,terminal));
        sendXmlMessageToTerminal(checkPassword);
    }


    /**
     * Takes no request-specific value; the serializer, service and terminal go to the shared base
     * class.
     */
    public CheckPasswordStateMachine(XmlSerializer serializer, OpiService channelService,ExternalTerminal externalTerminal) {
        super(serializer, channelService, externalTerminal);
    }

    /**
     * Logs the error description as a completed "check password" terminal action, queues the error
     * callback, then moves to FINALISING to disconnect.
     */
    private void communicateErrorState() {
        ElkLogger elkLogger = ElkLogger.instance();
        LogRequest.LogRequestBuilder logRequestBuilder = LogRequest.builder().terminal_action_type("check password");
        TerminalActionLogHelper.log(TerminalActionLogHelper.withTerminal(terminal, logRequestBuilder)
                .terminal_action_result(error.description())
                .terminal_action_status(LogStatus.COMPLETED), LogType.TERMINAL_ACTION, elkLogger);
        androidMainLoopSchedulerInstance.execute(new CheckPasswordTask(this, CheckPasswordTask.COMMUNICATE_ERROR_STATE));
        moveTo(State.FINALISING);
    }

    private void communicateFailureState() {
        androidMainLoopSchedulerInstance.execute(new CheckPasswordTask(this, CheckPasswordTask.COMMUNICATE_FAILURE_STATE));
        moveTo(State.FINALISING);
    }

    private void communicateSuccessState() {
        androidMainLoopSchedulerInstance.execute(new CheckPasswordTask(this, CheckPasswordTask.COMMUNICATE_SUCCESS_STATE));
        moveTo(State.FINALISING);
    }

    /**
     * Static bridges that let CheckPasswordTask reach the private deliver methods of the machine
     * it holds.
     */
    public static void notifyError(CheckPasswordStateMachine serviceMethodStateMachine) {
        serviceMethodStateMachine.deliverError();
    }

    public static void notifyFailure(CheckPasswordStateMachine serviceMethodStateMachine) {
        serviceMethodStateMachine.deliverFailure();
    }

    public static void notifySuccess(CheckPasswordStateMachine serviceMethodStateMachine) {
        serviceMethodStateMachine.deliverSuccess();
    }

    private void finalising() {
        opiService.disconnect();
        opiService.removeDelegate(this);
    }

    /**
     * Passes the error to the delegate twice, once as the raw value and once wrapped in an Error
     * object.
     */
    private void deliverError() {
        delegate.onError(error);
        delegate.onError(new Error(error));
    }

    /**
     * Wraps the response's overall result in a failure result and sends it both to
     * onPaymentAdministrationError and, inside a PAYMENT_ADMINISTRATION_ERROR, to onError.
     */
    private void deliverFailure() {
        PaymentAdministrationResult paymentAdministrationResult = PaymentAdministrationResult.failure(serviceResponse.overallResult());
        delegate.onPaymentAdministrationError(paymentAdministrationResult);
        delegate.onError(new Error(MAPIError.PAYMENT_ADMINISTRATION_ERROR, paymentAdministrationResult));
    }

    private void deliverSuccess() {
        delegate.onPaymentAdministrationSuccess(PaymentAdministrationResult.success(serviceResponse));
    }

    @Override
    public void connected() {
        moveTo(State.SEND_CHECK_PASSWORD_MESSAGE);
    }

    @Override
    public void connectionFailed() {
        error = MAPIError.FAILED_TO_CONNECT_TO_TERMINAL;
        moveTo(State.COMMUNICATE_ERROR_STATE);
    }

    @Override
    public void connectionLost() {
        // Skips the change when the t2 timeout has already set RESPONSE_TIMEOUT, so a later
        // connection loss does not replace that cause or start the error path again.
        if (!MAPIError.RESPONSE_TIMEOUT.equals(error)) {
            error = MAPIError.TERMINAL_CONNECTION_LOST;
            moveTo(State.COMMUNICATE_ERROR_STATE);
        }
    }

    /**
     * Any overall result other than ResultState.SUCCESS, not only an explicit failure, leads to
     * the failure state.
     */
    @Override
    public void handleMessageReceived() {
        ElkLogger elkLogger = ElkLogger.instance();
        LogRequest.LogRequestBuilder logRequestBuilder = LogRequest.builder().terminal_action_type("check password");
        TerminalActionLogHelper.log(TerminalActionLogHelper.withTerminal(terminal, logRequestBuilder)
                .terminal_action_result(serviceResponse.overallResult().toString())
                .terminal_action_status(LogStatus.COMPLETED), LogType.TERMINAL_ACTION, elkLogger);
        if (ResultState.SUCCESS.equals(serviceResponse.overallResult())) {
            moveTo(State.COMMUNICATE_SUCCESS_STATE);
        } else {
            moveTo(State.COMMUNICATE_FAILURE_STATE);
        }
    }

    /**
     * Unrecognised text sets RECEIVED_UNKNOWN_MESSAGE_FROM_TERMINAL and leaves serviceResponse
     * unchanged; the latch is counted down either way.
     */
    @Override
    public void received(String response) {
        this.response = response;
        if (isServiceResponse(response)) {
            serviceResponse = fromXml(response, ServiceResponse.class);
        } else {
            error = MAPIError.RECEIVED_UNKNOWN_MESSAGE_FROM_TERMINAL;
        }
        latchCountdown();
    }

    /**
     * States without a case here, such as any sending step of another request type, do nothing.
     */
    @Override
    public void runState() {
        MPALogging.log("Handling state: " + state);
        switch (state) {
            case CONNECT_TO_TERMINAL:
                connectToTerminal();
                break;
            case SEND_CHECK_PASSWORD_MESSAGE:
                checkPassword();
                break;
            case COMMUNICATE_SUCCESS_STATE:
                communicateSuccessState();
                break;
            case COMMUNICATE_ERROR_STATE:
                communicateErrorState();
                break;
            case COMMUNICATE_FAILURE_STATE:
                communicateFailureState();
                break;
            case FINALISING:
                finalising();
                break;
            default:
                break;
        }
    }

    /**
     * Sets the error before moving, so the error state logs and delivers RESPONSE_TIMEOUT and
     * connectionLost() can recognise it.
     */
    @Override
    public void t2Timeout() {
        error = MAPIError.RESPONSE_TIMEOUT;
        moveTo(State.COMMUNICATE_ERROR_STATE);
    }
}
