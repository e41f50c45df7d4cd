/*
 * Runs one terminal login over the OPI service and reports to a TerminalDelegate. status stores
 * the delegate, registers the machine with the service and moves to CONNECT_TO_TERMINAL; connected
 * then sends the login ServiceRequest. received only keeps the raw text and counts down the latch.
 * serviceResponse, deviceRequest, error and the delegate are inherited fields filled outside this
 * class, as are the transitions into SERVICE_RESPONSE_RECEIVED and DEVICE_REQUEST_RECEIVED. A
 * display-output device request leads to DISPLAY_OUTPUT, and any other device request ends in the
 * error state. A service response leads to the success or failure state. Success calls
 * successCallback directly, while failure and error queue a LoginAction, and each of these endings
 * moves to FINALISING.
 */
package eu.elnerex.mapi.opi.de.payment.administration.status;

import eu.elnerex.mapi.core.MAPIError;
import eu.elnerex.mapi.core.api.response.delegate.TerminalDelegate;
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
import eu.elnerex.mapi.opi.de.payment.ServiceRequest;
import eu.elnerex.mapi.opi.de.payment.administration.PaymentAdministrationStateMachine;
import logging.TerminalActionLogHelper;

public class LoginStateMachine extends
		PaymentAdministrationStateMachine<TerminalDelegate, Void, Void>
		implements Channel0Client.Delegate {

	private CardServiceRequest request;
	public LoginStateMachine(XmlSerializer xmlSerializer,
			OpiService opiService, ExternalTerminal terminal) {
		super(xmlSerializer, opiService, terminal);
	}

	@Override
	public void connected() {
		moveTo(State.REQUEST_LOGIN);
	}

	@Override
	public void connectionFailed() {
		error = MAPIError.FAILED_TO_CONNECT_TO_TERMINAL;
		moveTo(State.COMMUNICATE_ERROR_STATE);
	}

	@Override
	public void connectionLost() {
		// After a timeout has set RESPONSE_TIMEOUT, a later connection loss is ignored, so only
		// the timeout is reported.
		if (!MAPIError.RESPONSE_TIMEOUT.equals(error)) {
			error = MAPIError.TERMINAL_CONNECTION_LOST;
			moveTo(State.COMMUNICATE_ERROR_STATE);
		}
	}

	@Override
	public void received(String response) {
		// This class never parses the text; it only stores it and releases the latch.
		this.response = response;
		latchCountdown();
	}

	@Override
	public void runState() {
		MPALogging.log("Handling state: " + state);
		switch (state) {
			case CONNECT_TO_TERMINAL:
				connectToTerminal();
				break;
			case REQUEST_LOGIN:
				requestLogin();
				break;
			case SERVICE_RESPONSE_RECEIVED:
				serviceResponseReceived();
				break;
			case COMMUNICATE_SUCCESS_STATE:
				communicateSuccessState();
				break;
			case DEVICE_REQUEST_RECEIVED:
				deviceRequestReceived();
				break;
			case DISPLAY_OUTPUT:
				displayOutput();
				break;
			case SEND_DEVICE_RESPONSE:
				sendDeviceResponse();
				break;
			case COMMUNICATE_FAILURE_STATE:
				communicateFailureState();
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
	public void t2Timeout() {
		error = MAPIError.RESPONSE_TIMEOUT;
		moveTo(State.COMMUNICATE_ERROR_STATE);
	}

	private void communicateErrorState() {
		ElkLogger elkLogger = ElkLogger.instance();
		TerminalActionLogHelper.log(TerminalActionLogHelper.withTerminal(terminal, LogRequest.builder()
						.terminal_action_type("login"))
				.terminal_action_result(error.description())
				.terminal_action_status(LogStatus.COMPLETED),
				LogType.TERMINAL_ACTION,
				elkLogger);

		// Index 1 reaches the default branch of LoginAction and calls reportErrorState.
		androidMainLoopSchedulerInstance.execute(new LoginAction(this, 1));
		moveTo(State.FINALISING);
	}

	/**
	 * Index 0 leads to reportLoginFailure on the main loop.
	 */
	private void communicateFailureState() {
		androidMainLoopSchedulerInstance.execute(new LoginAction(this, 0));
		moveTo(State.FINALISING);
	}

	/**
	 * Success is reported right away through successCallback instead of being queued like failure
	 * and error.
	 */
	private void communicateSuccessState() {
		PaymentAdministrationResult loginResult = PaymentAdministrationResult
				.success(serviceResponse);
		successCallback(loginResult);
		moveTo(State.FINALISING);
	}

	private void deviceRequestReceived() {
		// Only display-output requests are handled; any other kind stops the machine with
		// RECEIVED_UNKNOWN_MESSAGE_FROM_TERMINAL.
		if (deviceRequest.isDisplayOut()) {
			moveTo(State.DISPLAY_OUTPUT);
		} else {
			stopMachineWithError(MAPIError.RECEIVED_UNKNOWN_MESSAGE_FROM_TERMINAL);
		}
	}

	private void finalising() {
		opiService.disconnect();
		opiService.removeDelegate(this);
	}

	public static void notifyErrorState(LoginStateMachine loginStateMachine) {
		loginStateMachine.reportErrorState();
	}

	public static void notifyLoginFailure(LoginStateMachine loginStateMachine) {
		loginStateMachine.reportLoginFailure();
	}

	private void reportErrorState() {
		delegate.onError(error);
		delegate.onError(new eu.elnerex.mapi.core.api.response.result.Error(error));
	}

	/**
	 * Builds one failure result and passes it to both callbacks: first
	 * onPaymentAdministrationError, then onError with TERMINAL_LOGIN_FAILED.
	 */
	private void reportLoginFailure() {
		PaymentAdministrationResult result = PaymentAdministrationResult
				.failure(serviceResponse);
		delegate.onPaymentAdministrationError(result);
		delegate.onError(new eu.elnerex.mapi.core.api.response.result.Error(MAPIError.TERMINAL_LOGIN_FAILED, result));
	}

	private void requestLogin() {
		sendXmlMessageToTerminal(toXml(ServiceRequest.login(workstationId,
				SocketMode.SINGLE, terminal)));
	}

	private void sendDeviceResponse() {
		sendXmlMessageToTerminal(toXml(DeviceResponse.from(deviceRequest, null,
				false, workstationId)));
	}

	private void serviceResponseReceived() {
		ElkLogger elkLogger = ElkLogger.instance();
		// Logs the outcome under the action type "status", then branches, so a null overall result
		// goes to the failure state.
		TerminalActionLogHelper.log(TerminalActionLogHelper.withTerminal(terminal, LogRequest.builder()
						.terminal_action_type("status"))
				.terminal_action_result(serviceResponse.overallResult().toString())
				.terminal_action_status(LogStatus.COMPLETED),
				LogType.TERMINAL_ACTION,
				elkLogger);

		if (ResultState.SUCCESS.equals(serviceResponse.overallResult())) {
			moveTo(State.COMMUNICATE_SUCCESS_STATE);
		} else {
			moveTo(State.COMMUNICATE_FAILURE_STATE);
		}
	}

	/**
	 * The error is set before the move so that communicateErrorState logs and reports this cause.
	 */
	private void stopMachineWithError(final MAPIError error) {
		this.error = error;
		moveTo(State.COMMUNICATE_ERROR_STATE);
	}

	/**
	 * Entry point; the delegate and the registration must be in place before connecting, because
	 * every later event arrives through the service.
	 */
	public void status(TerminalDelegate delegate) {
		MPALogging.log("Login started");
		this.delegate = delegate;
		opiService.addDelegate(this);
		moveTo(State.CONNECT_TO_TERMINAL);
	}

}
