/*
 * Sends an AbortRequest to the terminal. abort() registers this machine as a listener on the OPI
 * service and moves to CONNECT_TO_TERMINAL; connected() then sends the request, received() takes
 * only the matching card service response, and handleMessageReceived() routes that response to the
 * success or error state. Both outcome states report to the delegate, then FINALIZING_ABORT
 * unregisters the listener.
 */
package eu.elnerex.mapi.opi.de.payment.machine;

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
import eu.elnerex.mapi.opi.de.payment.CardServiceResponse;
import eu.elnerex.mapi.opi.de.payment.OpiStateMachine;

import logging.TerminalActionLogHelper;

/**
 * Sends an AbortRequest, on the payment's connection when one is open. Device requests and
 * answers to other requests on that connection belong to the payment and are left alone; the
 * connection itself is left open for the payment, which ends with the aborted result.
 */
public class AbortStateMachine extends OpiStateMachine implements Channel0Client.Delegate {

    /**
     * The delegate is set by abort(). The request stays null until START_ABORT, and
     * cardServiceResponse stays null unless a response was parsed.
     */
    private TerminalDelegate delegate;
    private CardServiceRequest request;
    private CardServiceResponse cardServiceResponse;

    public AbortStateMachine(XmlSerializer serializer, OpiService opiService, ExternalTerminal terminal) {
        super(serializer, opiService, terminal);
    }

    /**
     * The listener is added before the connect starts, so the connection callbacks for this flow
     * cannot be missed.
     */
    public void abort(TerminalDelegate delegate) {
        MPALogging.log("Abort started");
        this.delegate = delegate;
        opiService.addDelegate(this);
        moveTo(State.CONNECT_TO_TERMINAL);
    }

    @Override
    public void connected() {
        // The state check sends the abort only from CONNECT_TO_TERMINAL; a later connected()
        // callback does not send a second request.
        if (State.CONNECT_TO_TERMINAL.equals(state)) {
            moveTo(State.START_ABORT);
        }
    }

    @Override
    public void connectionFailed() {
        error = MAPIError.FAILED_TO_CONNECT_TO_TERMINAL;
        moveTo(State.COMMUNICATE_ABORT_ERROR_STATE);
    }

    @Override
    public void connectionLost() {
        // When the response timeout has already set the error, that error is kept. A loss also
        // matters only while a wait is pending: for example, with the latch count at 1 the count
        // drops to 0 and TERMINAL_CONNECTION_LOST is the reported error; otherwise nothing
        // happens.
        if (!MAPIError.RESPONSE_TIMEOUT.equals(error) && latch != null && latch.getCount() > 0) {
            error = MAPIError.TERMINAL_CONNECTION_LOST;
            latch.countDown();
        }
    }

    @Override
    public void received(String message) {
        // Everything else is ignored: messages before the abort is sent, device requests, and card
        // service responses carrying another id. The id is matched with its quotes, so id 12
        // matches the text "12" but not "123".
        if (request != null && isCardServiceResponse(message) && message.contains("\"" + request.requestId() + "\"")
                && latch != null) {
            response = message;
            latch.countDown();
        }
    }

    @Override
    public void t2Timeout() {
        error = MAPIError.RESPONSE_TIMEOUT;
        moveTo(State.COMMUNICATE_ABORT_ERROR_STATE);
    }

    @Override
    public void handleMessageReceived() {
        // A null from fromXml means the text did not parse. Any overall result other than SUCCESS
        // counts as a failed abort.
        cardServiceResponse = fromXml(response, CardServiceResponse.class);
        if (cardServiceResponse == null) {
            error = MAPIError.CARD_SERVICE_RESPONSE_DESERIALIZATION_FAILED;
            moveTo(State.COMMUNICATE_ABORT_ERROR_STATE);
        } else if (ResultState.SUCCESS.equals(cardServiceResponse.overallResult())) {
            moveTo(State.COMMUNICATE_ABORT_SUCCESS_STATE);
        } else {
            error = MAPIError.ABORT_ERROR;
            moveTo(State.COMMUNICATE_ABORT_ERROR_STATE);
        }
    }

    @Override
    public void runState() {
        MPALogging.log("Handling state: " + state);
        switch (state) {
            case CONNECT_TO_TERMINAL:
                connectToTerminal();
                break;
            case START_ABORT:
                // The request is kept so that received() can match the terminal's answer by its
                // id.
                request = CardServiceRequest.abort(workstationId, SocketMode.SINGLE, terminal);
                sendXmlMessageToTerminal(toXml(request));
                break;
            // The generic error state and the abort error state share one reporting path.
            case COMMUNICATE_ERROR_STATE:
            case COMMUNICATE_ABORT_ERROR_STATE:
                communicateAbortErrorState();
                break;
            case COMMUNICATE_ABORT_SUCCESS_STATE:
                communicateAbortSuccessState();
                break;
            case FINALIZING_ABORT:
                // The delegate is removed but no disconnect is made here.
                opiService.removeDelegate(this);
                break;
            default:
                break;
        }
    }

    private void communicateAbortSuccessState() {
        log(cardServiceResponse.overallResult().toString());
        final PaymentAdministrationResult<Object> result = PaymentAdministrationResult.success(cardServiceResponse);
        delegate.onPaymentAdministrationSuccess(result);
        moveTo(State.FINALIZING_ABORT);
    }

    private void communicateAbortErrorState() {
        log(error.description());
        // When a response was parsed, the error carries it as a failure result. Without a
        // response, such as after a timeout or a connect failure, only the error itself is
        // reported.
        if (cardServiceResponse != null) {
            delegate.onError(new Error(error, PaymentAdministrationResult.failure(cardServiceResponse)));
        } else {
            delegate.onError(error);
            delegate.onError(new Error(error));
        }
        moveTo(State.FINALIZING_ABORT);
    }

    /**
     * Writes a completed TERMINAL_ACTION log entry of type "abort" for this terminal, with the
     * given text as the result.
     */
    private void log(String result) {
        TerminalActionLogHelper.log(TerminalActionLogHelper.withTerminal(terminal, LogRequest.builder()
                        .terminal_action_type("abort"))
                .terminal_action_result(result)
                .terminal_action_status(LogStatus.COMPLETED), LogType.TERMINAL_ACTION, ElkLogger.instance());
    }
}
