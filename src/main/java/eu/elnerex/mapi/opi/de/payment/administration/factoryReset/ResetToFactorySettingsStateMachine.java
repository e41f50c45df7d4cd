/*
 * Runs a reset to factory settings on an external terminal over the OPI service, forwarding user
 * input through the delegate. factoryReset(delegate) registers this machine and enters
 * CONNECT_TO_TERMINAL; once connected the reset request is sent, and runState maps each state to
 * its handler. Device requests asking for input go to INPUT_COMMAND, where the delegate's
 * InputCommandCallback stores input and command and moves to SEND_DEVICE_RESPONSE; display-output
 * requests go to DISPLAY_OUTPUT, and any other kind ends in the error state. The service
 * response's overall result picks success or failure, and every outcome state moves to FINALISING,
 * which disconnects and unregisters.
 */
package eu.elnerex.mapi.opi.de.payment.administration.factoryReset;

import eu.elnerex.mapi.core.MAPIError;
import eu.elnerex.mapi.core.api.response.delegate.TerminalDelegate;
import eu.elnerex.mapi.core.api.response.result.Error;
import eu.elnerex.mapi.core.logging.MPALogging;
import eu.elnerex.mapi.core.machine.InputCommandCallback;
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

import java.util.List;

public class ResetToFactorySettingsStateMachine extends PaymentAdministrationStateMachine<TerminalDelegate, Void, Void>
        implements Channel0Client.Delegate {
    private CardServiceRequest request;
    /**
     * Text the user entered for the current device request; cleared when the response is built.
     */
    private String input;
    /**
     * Command of the device request that the input answers; the callback sets it together with
     * input.
     */
    private String command;
    /**
     * Set when the user aborts the input prompt; reset at the start of each inputCommand.
     */
    private boolean abort;

    public ResetToFactorySettingsStateMachine(XmlSerializer xmlSerializer, OpiService opiService, ExternalTerminal terminal) {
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

        // The delegate call runs through the scheduler as a lambda, while the machine itself moves
        // on to FINALISING.
        androidMainLoopSchedulerInstance.execute(() -> onCommunicateError(this));
        moveTo(OpiStateMachine.State.FINALISING);
    }

    private void communicateFailureState() {
        androidMainLoopSchedulerInstance.execute(() -> onCommunicateFailure(this));
        moveTo(OpiStateMachine.State.FINALISING);
    }

    private void communicateSuccessState() {
        // Success reports only the overall result of the service response.
        successCallback(PaymentAdministrationResult.success(serviceResponse.overallResult()));
        moveTo(OpiStateMachine.State.FINALISING);
    }

    public static void onCommunicateError(ResetToFactorySettingsStateMachine machine) {
        machine.notifyDelegateError();
    }

    private void deviceRequestReceived() {
        // Input is checked first, so a request that is both input and display-out goes to
        // INPUT_COMMAND.
        if (deviceRequest.isInput()) {
            moveTo(OpiStateMachine.State.INPUT_COMMAND);
        } else if (deviceRequest.isDisplayOut()) {
            moveTo(OpiStateMachine.State.DISPLAY_OUTPUT);
        } else {
            stopMachineWithError(MAPIError.RECEIVED_UNKNOWN_MESSAGE_FROM_TERMINAL);
        }
    }

    public static void onCommunicateFailure(ResetToFactorySettingsStateMachine machine) {
        machine.notifyDelegateFailure();
    }

    /**
     * Static setters that the anonymous InputCommandCallback in inputCommand uses to write this
     * machine's private fields.
     */
    public static void setAbort(ResetToFactorySettingsStateMachine machine) {
        machine.abort = true;
    }

    private void finalising() {
        opiService.disconnect();
        opiService.removeDelegate(this);
    }

    public static void setCommand(ResetToFactorySettingsStateMachine machine, String command) {
        machine.command = command;
    }

    public static void setInput(ResetToFactorySettingsStateMachine machine, String input) {
        machine.input = input;
    }

    /**
     * Asks the delegate for input only when the request has text lines and a non-empty command;
     * otherwise the device response goes back at once without input.
     */
    private void inputCommand() {
        List<String> keepLines = deviceRequest.output().textLines();
        String command = deviceRequest.input().command();

        // Clears what an earlier device request left, so a skipped or aborted prompt sends no
        // stale input.
        input = null;
        abort = false;
        if (keepLines != null && !keepLines.isEmpty() && command != null && !command.isEmpty()) {
            ((TerminalDelegate) this.delegate).inputCommand(keepLines, command, deviceRequest.input().length(),
                new InputCommandCallback() {
                    @Override
                    public void abort() {
                        // Abort sets only the flag; input stays null as cleared above, so the
                        // response carries no input.
                        setAbort(ResetToFactorySettingsStateMachine.this);
                        moveTo(OpiStateMachine.State.SEND_DEVICE_RESPONSE);
                    }

                    @Override
                    public void input(String input) {
                        setInput(ResetToFactorySettingsStateMachine.this, input);
                        // This command is the local value read from the device request and
                        // captured by the callback, not the field.
                        setCommand(ResetToFactorySettingsStateMachine.this, command);
                        moveTo(OpiStateMachine.State.SEND_DEVICE_RESPONSE);
                    }
                });
        } else {
            moveTo(OpiStateMachine.State.SEND_DEVICE_RESPONSE);
        }
    }

    private void notifyDelegateError() {
        // The delegate receives the raw MAPIError and then the same error wrapped in Error.
        delegate.onError(error);
        delegate.onError(new Error(error));
    }

    private void notifyDelegateFailure() {
        // The whole service response becomes the failure result, passed once directly and once
        // wrapped with FACTORY_RESET_FAILED.
        PaymentAdministrationResult error = PaymentAdministrationResult.failure(serviceResponse);
        delegate.onPaymentAdministrationError(error);
        delegate.onError(new Error(MAPIError.FACTORY_RESET_FAILED, error));
    }

    private void requestResetToFactorySettings() {
        // Unlike ServiceRequest.factoryReset in FactoryResetStateMachine, no terminal is passed;
        // only the workstation id and single socket mode.
        ServiceRequest request = ServiceRequest.resetToFactorySettings(workstationId, SocketMode.SINGLE);
        sendXmlMessageToTerminal(toXml(request));
    }

    private void
        sendDeviceResponse() {
        // Uses input and command from the callback, both null when the prompt was skipped;
        // clearing them right after means the next device request starts empty.
        DeviceResponse response = DeviceResponse.from(deviceRequest, input, false, command, workstationId);
        input = null;
        command = null;
        sendXmlMessageToTerminal(toXml(response));
    }

    private void serviceResponseReceived() {
        final ElkLogger logger = ElkLogger.instance();
        final LogRequest.LogRequestBuilder requestBuilder =
          LogRequest.builder()
            .terminal_action_type("factory reset");

        TerminalActionLogHelper.log(TerminalActionLogHelper
          .withTerminal(terminal, requestBuilder)
            .terminal_action_result(serviceResponse.overallResult().toString())
            .terminal_action_status(LogStatus.COMPLETED), LogType.TERMINAL_ACTION, logger);
        // Any overall result other than SUCCESS goes to the failure state.
        if (ResultState.SUCCESS.equals(serviceResponse.overallResult())) {
            moveTo(OpiStateMachine.State.COMMUNICATE_SUCCESS_STATE);
        } else {
            moveTo(OpiStateMachine.State.COMMUNICATE_FAILURE_STATE);
        }
    }

    /**
     * Sets error before the move so communicateErrorState logs and reports it.
     */
    private void stopMachineWithError(MAPIError error) {
        this.error = error;
        moveTo(OpiStateMachine.State.COMMUNICATE_ERROR_STATE);
    }

    @Override
    public void connected() {
        // The REQUEST_FACTORY_RESET state is reused; runState maps it to the
        // reset-to-factory-settings request.
        moveTo(OpiStateMachine.State.REQUEST_FACTORY_RESET);
    }

    @Override
    public void
        connectionFailed() {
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
        // Only the raw reply is stored before the latch is released; this class does not parse it
        // into deviceRequest or serviceResponse.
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
                requestResetToFactorySettings();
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

            case INPUT_COMMAND:
                inputCommand();
                break;

            case FINALISING:
                finalising();
                break;

            default:
                // States without a handler here are ignored.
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
