/*
 * Runs one card read against an OPI terminal as a state machine. readCard registers with the OPI
 * service and connects. connected() then sends a card service request, and received() parses each
 * reply before handleMessageReceived dispatches it. Device requests are shown to the delegate and
 * answered, and this repeats until a card service response arrives. moveTo runs the new state at
 * once, so transitions chain inside one call stack. The result and error paths both end in
 * FINALISING, which disconnects and unregisters. Delegate callbacks are posted to the main loop
 * scheduler, so they read the fields after FINALISING has already run.
 */
package eu.elnerex.mapi.opi.de.payment;

import eu.elnerex.mapi.core.MAPIError;
import eu.elnerex.mapi.core.api.request.CardReadRequest;
import eu.elnerex.mapi.core.api.response.result.Error;
import eu.elnerex.mapi.core.logging.MPALogging;
import eu.elnerex.mapi.core.payment.CardReadDelegate;
import eu.elnerex.mapi.core.payment.CardReadResult;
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
import eu.elnerex.mapi.core.payment.TextLine;
import logging.TerminalActionLogHelper;

import java.util.stream.Collectors;

public class CardReadStateMachine extends OpiOutputStateMachine<CardReadDelegate> implements Channel0Client.Delegate {

    /**
     * Set by received() and read later by the main-loop task that builds the CardReadResult.
     */
    private CardServiceResponse cardServiceResponse;
    private ExternalTerminal terminal;
    private CardReadRequest cardReadRequest;

    public CardReadStateMachine(XmlSerializer xmlSerializer, OpiService opiService, ExternalTerminal terminal, CardReadRequest request) {
        super(xmlSerializer, opiService, terminal);
        this.terminal = terminal;
        this.cardReadRequest = request;
    }


    @Override
    public void connected() {
        moveTo(State.REQUEST_CARD_READ);
    }

    @Override
    public void connectionFailed() {
        error = MAPIError.FAILED_TO_CONNECT_TO_TERMINAL;
        moveTo(State.COMMUNICATE_ERROR_STATE);
    }

    /**
     * A T2 timeout sets RESPONSE_TIMEOUT and has already started the error path. In that case a
     * later lost connection is ignored, so the delegate is not told a second time.
     */
    @Override
    public void connectionLost() {
        if (!MAPIError.RESPONSE_TIMEOUT.equals(error)) {
            error = MAPIError.TERMINAL_CONNECTION_LOST;
            moveTo(State.COMMUNICATE_ERROR_STATE);
        }
    }

    @Override
    public void received(String serverResponse) {
        // The raw text is kept because handleMessageReceived classifies it again.
        response = serverResponse;
        if (isCardServiceResponse(response)) {
            cardServiceResponse = fromXml(response, CardServiceResponse.class);
        } else if (isDeviceRequest(response)) {
            deviceRequest = fromXml(response, DeviceRequest.class);
        } else {
            error = MAPIError.RECEIVED_UNKNOWN_MESSAGE_FROM_TERMINAL;
        }
        // The latch is counted down in every branch, including an unknown message, where nothing
        // is parsed and only the error is set.
        latchCountdown();
    }

    @Override
    public void t2Timeout() {
        error = MAPIError.RESPONSE_TIMEOUT;
        moveTo(State.COMMUNICATE_ERROR_STATE);
    }

    @Override
    public void handleMessageReceived() {
        // A message that is neither kind causes no state change here.
        if (isDeviceRequest(response)) {
            deviceRequestReceived();
        } else if (isCardServiceResponse(response)) {
            moveTo(State.CARD_SERVICE_RESPONSE_RECEIVED);
        }
    }

    private void requestCardRead() {
        CardServiceRequest request = CardServiceRequest.cardRead(
                workstationId,
                SocketMode.SINGLE,
                terminal,
                cardReadRequest);
        sendXmlMessageToTerminal(toXml(request));
    }

    private void sendDeviceResponse() {
        // Answers the most recent device request stored by received().
        DeviceResponse response = DeviceResponse.from(deviceRequest, null, false, workstationId);
        sendXmlMessageToTerminal(toXml(response));

    }

    private void cardServiceResponseReceived() {
        ElkLogger elkLogger = ElkLogger.instance();
        LogRequest.LogRequestBuilder builder = LogRequest.builder().terminal_action_type("card read");
        TerminalActionLogHelper.log(TerminalActionLogHelper.withTerminal(terminal, builder)
                .terminal_action_result(cardServiceResponse.overallResult().toString())
                .terminal_action_status(LogStatus.COMPLETED), LogType.TERMINAL_ACTION, elkLogger);
        // The task is only queued here, so FINALISING runs first and the delegate sees the result
        // afterwards.
        androidMainLoopSchedulerInstance.execute(() -> runCardServiceResponseReceivedTask(this));
        moveTo(State.FINALISING);
    }

    private void deviceRequestReceived() {
        if (deviceRequest.output() != null && !deviceRequest.output().textLines().isEmpty()) {
            // The field is copied into a local so that the queued task shows this request even if
            // a later received() replaces the field before the task runs.
            DeviceRequest request = deviceRequest;
            androidMainLoopSchedulerInstance.execute(() -> showDeviceOutput(request));
        }
        // The terminal gets a device response whether or not there was output to show.
        moveTo(State.SEND_DEVICE_RESPONSE);
    }

    private void communicateErrorState() {
        androidMainLoopSchedulerInstance.execute(() -> runCommunicateErrorStateTask(this));
        moveTo(State.FINALISING);
    }

    private void finalising() {
        // Disconnecting and then removing this delegate ends the read. Any further callbacks from
        // the service are no longer routed here.
        opiService.disconnect();
        opiService.removeDelegate(this);
    }

    @Override
    public void runState() {
        MPALogging.log("Handling state: " + state);
        // A typical success run goes CONNECT_TO_TERMINAL, then REQUEST_CARD_READ after
        // connected(). Each device request then passes through SEND_DEVICE_RESPONSE, and the final
        // response goes CARD_SERVICE_RESPONSE_RECEIVED, then FINALISING. Failures go
        // COMMUNICATE_ERROR_STATE, then FINALISING.
        switch (state) {
            case CONNECT_TO_TERMINAL:
                connectToTerminal();
                break;
            case REQUEST_CARD_READ:
                requestCardRead();
                break;
            case SEND_DEVICE_RESPONSE:
                sendDeviceResponse();
                break;
            case CARD_SERVICE_RESPONSE_RECEIVED:
                cardServiceResponseReceived();
                break;
            case DEVICE_REQUEST_RECEIVED:
                deviceRequestReceived();
                break;
            case COMMUNICATE_ERROR_STATE:
                communicateErrorState();
                break;
            case FINALISING:
                finalising();
                break;
        }
    }

    @Override
    public void moveTo(State state) {
        this.state = state;
        runState();
    }

    /**
     * The delegate is stored and this object is registered with the service before connecting.
     * Without that order, connected() or connectionFailed() would not reach this machine, or would
     * reach it with no delegate set.
     */
    public void readCard(CardReadDelegate delegate) {
        MPALogging.log("Card Read started");
        this.delegate = delegate;
        opiService.addDelegate(this);
        moveTo(State.CONNECT_TO_TERMINAL);
    }

    private void showCardReadResult() {
        CardReadResult result = new CardReadResult(cardServiceResponse.overallResult());
        if (ResultState.SUCCESS.equals(cardServiceResponse.overallResult())) {
            // The card UID is forwarded only when the terminal supplied one. The other fields are
            // copied even if they are null.
            if (cardServiceResponse.cardUID() != null) {
                delegate.cardUID(cardServiceResponse.cardUID());
            }
            result.cardCircuit(cardServiceResponse.cardCircuit());
            result.expiryDate(cardServiceResponse.expiryDate());
            result.hashData(cardServiceResponse.hashData());
            result.track1(cardServiceResponse.track1());
            result.track2(cardServiceResponse.track2());
            result.track3(cardServiceResponse.track3());
            result.ageVerification(cardServiceResponse.ageVerification());
            // the check is against this package's CardReadDelegate, the call goes through the core one
            if (delegate instanceof eu.elnerex.mapi.opi.de.payment.CardReadDelegate) {
                ((CardReadDelegate) delegate).onSuccess(result);
            } else {
                delegate.onSuccess(result);
            }
        } else {
            // On any non-success result, the delegate gets both onFailure with the raw result and
            // an onError carrying CARD_READ_FAILED. That error wraps a result holding only the
            // overall state.
            delegate.onFailure(cardServiceResponse.overallResult());
            delegate.onError(new Error(MAPIError.CARD_READ_FAILED, result));
        }
    }

    private void showErrorToDelegate() {
        // The same error is delivered twice: first as the raw MAPIError, then wrapped in an Error.
        delegate.onError(error);
        delegate.onError(new Error(error));
    }

    private void showDeviceOutput() {
        showDeviceOutput(deviceRequest);
    }

    private void showDeviceOutput(DeviceRequest request) {
        ((CardReadDelegate) delegate).showTerminalOutput(request.output().textLines());
        ((CardReadDelegate) delegate).showTerminalOutputLines(request.output().textLines().stream()
                .map(TextLine::new)
                .collect(Collectors.toList()));
    }

    /**
     * These static wrappers are the bodies handed to the main loop scheduler. Each one calls back
     * into the given machine and reads its fields at the moment the task runs.
     */
    public static void runCardServiceResponseReceivedTask(CardReadStateMachine stateMachine) {
        stateMachine.showCardReadResult();
    }

    public static void runCommunicateErrorStateTask(CardReadStateMachine stateMachine) {
        stateMachine.showErrorToDelegate();
    }

    public static void runDeviceRequestReceivedTask(CardReadStateMachine stateMachine) {
        stateMachine.showDeviceOutput();
    }
}
