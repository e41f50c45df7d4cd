/*
 * Runs one card reader status query against an external terminal over the OPI service and reports
 * the outcome to a CardReaderStatusDelegate. cardReaderStatus stores the delegate, registers the
 * machine with the service and moves to CONNECT_TO_TERMINAL; connected then sends the status
 * ServiceRequest. received parses each reply into serviceResponse or deviceRequest and releases
 * the latch, and handleMessageReceived picks the next state from the same raw text. Device
 * requests are answered and the dialogue continues, while a service response leads to the success
 * or failure state. A failed connect, a lost connection or a timeout leads to the error state.
 * Each of the three outcome states queues delegate callbacks through CardReaderStatusAction and
 * then moves to FINALISING, which disconnects and unregisters.
 */
package eu.elnerex.mapi.opi.de.payment.administration.status;

import eu.elnerex.mapi.core.MAPIError;
import eu.elnerex.mapi.core.logging.MPALogging;
import eu.elnerex.mapi.core.machine.AndroidMainLoopScheduler;
import eu.elnerex.mapi.core.payment.CardReaderResult;
import eu.elnerex.mapi.core.payment.CardReaderStatusDelegate;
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
import eu.elnerex.mapi.opi.de.payment.DeviceRequest;
import eu.elnerex.mapi.opi.de.payment.DeviceResponse;
import eu.elnerex.mapi.opi.de.payment.OpiStateMachine;
import eu.elnerex.mapi.opi.de.payment.ServiceRequest;
import eu.elnerex.mapi.opi.de.payment.ServiceResponse;
import logging.TerminalActionLogHelper;

public class CardReaderStatusStateMachine extends OpiStateMachine implements
		Channel0Client.Delegate {

	/**
	 * Parsed from the last service response; the logging in handleMessageReceived and the success
	 * and failure reports read it.
	 */
	private ServiceResponse serviceResponse;
	/**
	 * Last device request from the terminal, echoed back by sendDeviceResposne.
	 */
	private DeviceRequest deviceRequest;
	/**
	 * Raw text of the last message; handleMessageReceived classifies it again instead of checking
	 * which parsed field was filled.
	 */
	private String response;
	/**
	 * Receiver of every outcome callback, set in cardReaderStatus before the machine starts.
	 */
	private CardReaderStatusDelegate delegate;
	/**
	 * Cause reported by the error state; connectionLost also reads it to tell whether a timeout
	 * came first.
	 */
	private MAPIError error;
	/**
	 * Scheduler that runs the delegate callbacks on the main loop, fetched once per machine.
	 */
	private final AndroidMainLoopScheduler androidMainLoopSchedulerInstance = AndroidMainLoopScheduler.instance();

	public CardReaderStatusStateMachine(XmlSerializer xmlSerializer,
			OpiService opiService, ExternalTerminal terminal) {
		super(xmlSerializer, opiService, terminal);
	}

	@Override
	public void connected() {
		moveTo(State.REQUEST_CARD_READER_STATUS);
	}

	@Override
	public void connectionFailed() {
		error = MAPIError.FAILED_TO_CONNECT_TO_TERMINAL;
		moveTo(State.COMMUNICATE_ERROR_STATE);
	}

	@Override
	public void connectionLost() {
		// Once t2Timeout has set RESPONSE_TIMEOUT, a later connection loss is ignored, so the
		// error state runs once and reports the timeout rather than the lost connection.
		if (!MAPIError.RESPONSE_TIMEOUT.equals(error)) {
			error = MAPIError.TERMINAL_CONNECTION_LOST;
			moveTo(State.COMMUNICATE_ERROR_STATE);
		}
	}

	@Override
	public void handleMessageReceived() {
		if (isServiceResponse(response)) {
			ElkLogger elkLogger = ElkLogger.instance();
			TerminalActionLogHelper.log(TerminalActionLogHelper.withTerminal(terminal, LogRequest.builder()
							.terminal_action_type("card reader status"))
					.terminal_action_result(serviceResponse.overallResult().toString())
					.terminal_action_status(LogStatus.COMPLETED),
					LogType.TERMINAL_ACTION,
					elkLogger);

			// Any overall result other than SUCCESS, null included, counts as failure because
			// SUCCESS is the receiver of equals.
			if (ResultState.SUCCESS.equals(serviceResponse.overallResult())) {
				moveTo(State.COMMUNICATE_SUCCESS_STATE);
			} else {
				moveTo(State.COMMUNICATE_FAILURE_STATE);
			}
		} else {
			// Anything that is not a service response is answered with a device response built
			// from the last parsed deviceRequest.
			moveTo(State.SEND_DEVICE_RESPONSE);
		}
	}

	@Override
	public void received(String response) {
		// Stored first so handleMessageReceived classifies the same text parsed here.
		this.response = response;
		if (isServiceResponse(response)) {
			serviceResponse = fromXml(response, ServiceResponse.class);

		} else if (isDeviceRequest(response)) {
			deviceRequest = fromXml(response, DeviceRequest.class);

		} else {
			error = MAPIError.RECEIVED_UNKNOWN_MESSAGE_FROM_TERMINAL;
		}

		// Counting down only after parsing means whatever waits on the latch sees the parsed
		// fields already set.
		latch.countDown();
	}

	@Override
	public void runState() {
		MPALogging.log("Handling state: " + state);

		// States without a case do nothing here, since the switch has no default.
		switch (state) {
			case CONNECT_TO_TERMINAL:
				connectToTerminal();
				break;
			case REQUEST_CARD_READER_STATUS:
				requestCardReaderStatus();
				break;
			case COMMUNICATE_ERROR_STATE:
				communicateErrorState();
				break;
			case COMMUNICATE_SUCCESS_STATE:
				communicateSuccessState();
				break;
			case COMMUNICATE_FAILURE_STATE:
				communicateFailureState();
				break;
			case SEND_DEVICE_RESPONSE:
				sendDeviceResposne();
				break;
			case FINALISING:
				finalising();
				break;

		}
	}

	@Override
	public void t2Timeout() {
		error = MAPIError.RESPONSE_TIMEOUT;
		moveTo(State.COMMUNICATE_ERROR_STATE);
	}

	/**
	 * Logs the error outcome, then queues index 3, which reaches the default branch of
	 * CardReaderStatusAction and calls reportErrorStatus.
	 */
	private void communicateErrorState() {
		ElkLogger elkLogger = ElkLogger.instance();
		// error must be non-null here; each path into this state in this class sets it first.
		TerminalActionLogHelper.log(TerminalActionLogHelper.withTerminal(terminal, LogRequest.builder()
						.terminal_action_type("card reader status"))
				.terminal_action_result(error.description())
				.terminal_action_status(LogStatus.COMPLETED),
				LogType.TERMINAL_ACTION,
				elkLogger);

		androidMainLoopSchedulerInstance.execute(new CardReaderStatusAction(this, 3));
		moveTo(State.FINALISING);
	}

	/**
	 * Queues two callbacks in this order: index 0 sends an Error carrying
	 * CARD_READER_STATUS_FAILED and the failure result, then index 1 calls onFailure with a
	 * failure result built from the same serviceResponse.
	 */
	private void communicateFailureState() {
		androidMainLoopSchedulerInstance.execute(new CardReaderStatusAction(this, 0));
		androidMainLoopSchedulerInstance.execute(new CardReaderStatusAction(this, 1));
		moveTo(State.FINALISING);
	}

	/**
	 * Index 2 leads to onSuccess with a CardReaderResult built from serviceResponse.
	 */
	private void communicateSuccessState() {
		androidMainLoopSchedulerInstance.execute(new CardReaderStatusAction(this, 2));
		moveTo(State.FINALISING);
	}

	/**
	 * Closes the terminal connection and removes this machine from the service's delegates,
	 * undoing the registration done in cardReaderStatus.
	 */
	private void finalising() {
		opiService.disconnect();
		opiService.removeDelegate(this);
	}

	/**
	 * Delivers the same error twice: once as the MAPIError and once wrapped in an Error object.
	 */
	private void reportErrorStatus() {
		delegate.onError(error);
		delegate.onError(new eu.elnerex.mapi.core.api.response.result.Error(error));
	}

	private void reportFailedStatusError() {
		delegate.onError(new eu.elnerex.mapi.core.api.response.result.Error(MAPIError.CARD_READER_STATUS_FAILED,
				CardReaderResult.failure(serviceResponse)));
	}

	private void reportFailedStatus() {
		delegate.onFailure(CardReaderResult.failure(serviceResponse));
	}

	private void reportSuccessStatus() {
		delegate.onSuccess(CardReaderResult
				.success(serviceResponse));
	}

	/**
	 * Uses SINGLE socket mode together with the inherited workstation id.
	 */
	private void requestCardReaderStatus() {
		sendXmlMessageToTerminal(toXml(ServiceRequest.cardReaderStatus(
				workstationId, SocketMode.SINGLE, terminal)));
	}

	private void sendDeviceResposne() {
		// Replies to the last device request with the same workstation id; the null and false
		// arguments are the same for every reply.
		sendXmlMessageToTerminal(toXml(DeviceResponse.from(deviceRequest,
				null, false, workstationId)));
	}

	/**
	 * The delegate is set and the machine registered before connecting, because the connect and
	 * message callbacks arrive through the service.
	 */
	public void cardReaderStatus(CardReaderStatusDelegate delegate) {
		MPALogging.log("Card reader status started");
		this.delegate = delegate;
		opiService.addDelegate(this);
		moveTo(State.CONNECT_TO_TERMINAL);
	}

	/**
	 * These static bridges let CardReaderStatusAction reach the private report methods when the
	 * scheduler runs it.
	 */
	public static void notifyCardReaderStatusError(
			CardReaderStatusStateMachine cardReaderStatusStateMachine) {
		cardReaderStatusStateMachine.reportFailedStatusError();
	}

	public static void notifyCardReaderStatusFailure(
			CardReaderStatusStateMachine cardReaderStatusStateMachine) {
		cardReaderStatusStateMachine.reportFailedStatus();

	}

	public static void notifyCardReaderStatusSuccess(
			CardReaderStatusStateMachine cardReaderStatusStateMachine) {
		cardReaderStatusStateMachine.reportSuccessStatus();
	}

	public static void notifyErrorState(
			CardReaderStatusStateMachine cardReaderStatusStateMachine) {
		cardReaderStatusStateMachine.reportErrorStatus();
	}

}
