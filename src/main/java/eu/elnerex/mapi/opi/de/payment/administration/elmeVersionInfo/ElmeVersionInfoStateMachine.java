/*
 * Drives one version-info exchange with an external terminal over the OPI service.
 * elmeVersionInfo(delegate) stores the delegate, registers this machine for connection callbacks
 * and enters CONNECT_TO_TERMINAL, and runState dispatches each state to its handler. On connected
 * the version-info request is sent; received parses the reply into serviceResponse and releases
 * the latch, and handleMessageReceived logs the overall result and picks the success or failure
 * state. Connection failure, connection loss and the T2 timeout set error and go to the error
 * state. Every outcome state then moves to FINALISING, which disconnects and unregisters this
 * machine.
 */
package eu.elnerex.mapi.opi.de.payment.administration.elmeVersionInfo;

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
import eu.elnerex.mapi.opi.de.payment.OpiStateMachine;
import eu.elnerex.mapi.opi.de.payment.ServiceRequest;
import eu.elnerex.mapi.opi.de.payment.ServiceResponse;
import eu.elnerex.mapi.opi.de.payment.administration.PaymentAdministrationStateMachine;
import logging.TerminalActionLogHelper;

public class ElmeVersionInfoStateMachine extends PaymentAdministrationStateMachine<TerminalDelegate, PaymentResult, Void> implements Channel0Client.Delegate {
    /**
     * Parsed reply from the terminal, set only in received; handleMessageReceived and both outcome
     * paths read it, so they need it non-null.
     */
    private ServiceResponse serviceResponse;

    public void elmeVersionInfo(TerminalDelegate delegate) {
        MPALogging.log("Elme Version Info started");
        this.delegate = delegate;

        // Registering before connecting lets connected, connectionFailed and received reach this
        // machine; finalising removes it again.
        opiService.addDelegate(this);

        moveTo(OpiStateMachine.State.CONNECT_TO_TERMINAL);
    }

    private void elmeVersionInfo() {
        // Built with single socket mode, the workstation id and the terminal; the XML reply comes
        // back through received.
        ServiceRequest request = ServiceRequest.elmeVersionInfo(workstationId, SocketMode.SINGLE, terminal);
        sendXmlMessageToTerminal(toXml(request));
    }

    public ElmeVersionInfoStateMachine(XmlSerializer xmlSerializer, OpiService opiService, ExternalTerminal externalTerminal) {
        super(xmlSerializer, opiService, externalTerminal);
    }

    private void communicateErrorState() {
        final ElkLogger logger = ElkLogger.instance();
        final LogRequest.LogRequestBuilder requestBuilder =
          LogRequest.builder()
            .terminal_action_type("elme version info");

        TerminalActionLogHelper.log(TerminalActionLogHelper
            .withTerminal(terminal, requestBuilder)
            .terminal_action_result(error.description())
            .terminal_action_status(LogStatus.COMPLETED), LogType.TERMINAL_ACTION, logger);

        // Kind 0 makes the scheduled action call onCommunicateError, so the delegate is told
        // through the scheduler rather than directly from this method.
        androidMainLoopSchedulerInstance.execute(new ElmeVersionInfoAction(this, 0));
        moveTo(OpiStateMachine.State.FINALISING);
    }

    private void communicateFailureState() {
        androidMainLoopSchedulerInstance.execute(new ElmeVersionInfoAction(this, 1));
        moveTo(OpiStateMachine.State.FINALISING);
    }

    private void communicateSuccessState() {
        // Success hands back the whole ServiceResponse, while the failure path passes only its
        // overall result.
        successCallback(PaymentAdministrationResult.success(serviceResponse));
        moveTo(OpiStateMachine.State.FINALISING);
    }

    /**
     * Static entry point that ElmeVersionInfoAction calls for kind 1; it reaches the private
     * notifier on the given machine.
     */
    public static void onCommunicateFailure(ElmeVersionInfoStateMachine machine) {
        machine.notifyDelegateFailure();
    }

    public static void onCommunicateError(ElmeVersionInfoStateMachine machine) {
        machine.notifyDelegateError();
    }

    private void finalising() {
        opiService.disconnect();
        opiService.removeDelegate(this);
    }

    private void notifyDelegateError() {
        // Wraps whichever MAPIError was recorded on the way here, e.g.
        // FAILED_TO_CONNECT_TO_TERMINAL from connectionFailed or RESPONSE_TIMEOUT from t2Timeout.
        delegate.onError(new Error(error));
    }

    private void notifyDelegateFailure() {
        // Reached only through the failure state, which handleMessageReceived chooses after
        // reading serviceResponse, so serviceResponse is set here.
        PaymentAdministrationResult error = PaymentAdministrationResult.failure(serviceResponse.overallResult());
        delegate.onError(new Error(MAPIError.PAYMENT_ADMINISTRATION_ERROR, error));
    }

    @Override
    public void connected() {
        moveTo(OpiStateMachine.State.ELME_VERSION_INFO);
    }

    @Override
    public void connectionFailed() {
        error = MAPIError.FAILED_TO_CONNECT_TO_TERMINAL;
        moveTo(OpiStateMachine.State.COMMUNICATE_ERROR_STATE);
    }

    @Override
    public void
        connectionLost() {
        // A loss of the link after a T2 timeout is ignored, so RESPONSE_TIMEOUT is not replaced by
        // TERMINAL_CONNECTION_LOST and the error state is not entered a second time.
        if (!MAPIError.RESPONSE_TIMEOUT.equals(error)) {
            error = MAPIError.TERMINAL_CONNECTION_LOST;
            moveTo(OpiStateMachine.State.COMMUNICATE_ERROR_STATE);
        }
    }

    @Override
    public void
        handleMessageReceived() {
        final ElkLogger logger = ElkLogger.instance();
        final LogRequest.LogRequestBuilder requestBuilder =
          LogRequest.builder()
            .terminal_action_type("elme version info");
        TerminalActionLogHelper.log(TerminalActionLogHelper
          .withTerminal(terminal, requestBuilder)
            .terminal_action_result(serviceResponse.overallResult().toString())
            .terminal_action_status(LogStatus.COMPLETED), LogType.TERMINAL_ACTION, logger);
        // Only an overall result equal to SUCCESS counts as success; every other value takes the
        // failure path.
        if (ResultState.SUCCESS.equals(serviceResponse.overallResult())) {
            moveTo(OpiStateMachine.State.COMMUNICATE_SUCCESS_STATE);
        } else {
            moveTo(OpiStateMachine.State.COMMUNICATE_FAILURE_STATE);
        }
    }

    @Override
    public void received(String response) {
        // The raw text is kept even when it is not a service response; in that case only error is
        // set and serviceResponse keeps its previous value.
        this.response = response;
        if (isServiceResponse(response)) {
            serviceResponse = fromXml(response, ServiceResponse.class);
        } else {
            error = MAPIError.RECEIVED_UNKNOWN_MESSAGE_FROM_TERMINAL;
        }

        // Released on both branches, so whatever waits on the latch for this reply is never left
        // blocked by an unknown message.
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
            case ELME_VERSION_INFO:
                elmeVersionInfo();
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
            // States without a handler in this machine are ignored.
            default:
                break;
        }
    }

    @Override
    public void
        t2Timeout() {
        // Recorded before the move so connectionLost can recognise the timeout and keep it.
        error = MAPIError.RESPONSE_TIMEOUT;
        moveTo(OpiStateMachine.State.COMMUNICATE_ERROR_STATE);
    }
}
