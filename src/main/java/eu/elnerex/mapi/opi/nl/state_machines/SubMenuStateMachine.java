/*
 * Drives a menu session on a payment terminal: it sends a START_MENU service request, turns each
 * device output request into a Menu for the cashier, and writes the cashier's answer back as a
 * device response. handleDisplayCashier builds the menu from the pending device request's text
 * lines and shows it with a callback. After the cashier acts, the callback sends an empty SUCCESS
 * response, switches to ABORT_REQUEST, or replies according to the input command. When the
 * terminal's service response arrives, handleServiceResponse stores it, moves to ASKING_SIGNATURE
 * and stops the menu. The device request held in the context is shared state, and
 * sendEmptyResponse clears it, which changes what later checks see.
 */
package eu.elnerex.mapi.opi.nl.state_machines;

import eu.elnerex.mapi.core.MAPIError;
import eu.elnerex.mapi.core.Menu;
import eu.elnerex.mapi.core.MenuInputCallback;
import eu.elnerex.mapi.core.RequestType;
import eu.elnerex.mapi.core.payment.TextlineFormatting;
import eu.elnerex.mapi.core.util.ElkLogger;
import eu.elnerex.mapi.core.util.LogRequest;
import eu.elnerex.mapi.core.util.LogStatus;
import eu.elnerex.mapi.core.util.LogType;
import eu.elnerex.mapi.opi.nl.domain.LogLevel;
import eu.elnerex.mapi.opi.nl.domain.Result;
import eu.elnerex.mapi.opi.nl.transfer_objects.AbstractServiceRequest;
import eu.elnerex.mapi.opi.nl.transfer_objects.DeviceRequest;
import eu.elnerex.mapi.opi.nl.transfer_objects.DeviceResponse;
import eu.elnerex.mapi.opi.nl.transfer_objects.OutDeviceTargetType;
import eu.elnerex.mapi.opi.nl.transfer_objects.OutResultType;
import eu.elnerex.mapi.opi.nl.transfer_objects.OverallResultType;
import eu.elnerex.mapi.opi.nl.transfer_objects.PosData;
import eu.elnerex.mapi.opi.nl.transfer_objects.ServiceRequest;
import eu.elnerex.mapi.opi.nl.transfer_objects.ServiceResponse;
import eu.elnerex.mapi.opi.nl.transfer_objects.TargetType;
import eu.elnerex.mapi.opi.nl.transfer_objects.TextLine;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;

public class SubMenuStateMachine extends AbstractOpiNlStateMachine<SubMenuStateMachine, ServiceResponse> {

    /**
     * Last input command read from the device request in sendResponse; it decides which answer is
     * sent.
     */
    private String command;

    /**
     * decimal, selectedItem and amount hold the last values sent back for GetDecimals, GetMenu and
     * GetAmount respectively.
     */
    public Integer decimal;

    private Integer selectedItem;

    public int amount = 0;

    /**
     * Last menu built for display. handleOutput replaces it only when a new menu was built, so an
     * empty result keeps the previous menu.
     */
    private Optional<Menu> out = Optional.empty();

    /**
     * This flow never asks for identification or signatures, so handleServiceResponse always takes
     * its ASKING_SIGNATURE branch.
     */
    @Override
    public boolean requestCustomerIdentification(ServiceResponse serviceResponse) {
        return false;
    }

    @Override
    public boolean requestCustomerSignature(ServiceResponse serviceResponse) {
        return false;
    }

    @Override
    public boolean requestMerchantSignature(ServiceResponse serviceResponse) {
        return false;
    }

    /**
     * Failure and success are converted the same way. Both log a completed "display sub menu"
     * terminal action with the context and the response, and use the response's overall result
     * value as the result state.
     */
    @Override
    public Result convertServiceResponseToFailureResult(ServiceResponse response) {
        ElkLogger elkLogger = ElkLogger.instance();
        return logging.ElkLogging.logResult(logging.ElkLogging.withResponse(response, logging.ElkLogging.withContext(context(),
                LogRequest.builder()
                        .terminal_action_type("display sub menu"))).terminal_action_status(LogStatus.COMPLETED), LogType.TERMINAL_ACTION, elkLogger).withState(response.overallResultType().value()).build();
    }

    @Override
    public Result convertServiceResponseToSuccessResult(ServiceResponse response) {
        ElkLogger elkLogger = ElkLogger.instance();
        return logging.ElkLogging.logResult(logging.ElkLogging.withResponse(response, logging.ElkLogging.withContext(context(),
                LogRequest.builder()
                        .terminal_action_type("display sub menu"))).terminal_action_status(LogStatus.COMPLETED), LogType.TERMINAL_ACTION, elkLogger).withState(response.overallResultType().value()).build();
    }

    public static class Builder extends AbstractAdministrationFlowBuilder<SubMenuStateMachine, Builder, ServiceResponse> {

        @Override
        public SubMenuStateMachine createConstruction() {
            return new SubMenuStateMachine();
        }
    }

    /**
     * The callback runs after the cashier acts on the shown menu. It reaches this machine's
     * private send methods through the static forwarders below.
     */
    private MenuInputCallback callback() {
        return new MenuInputCallback() {
            @Override
            public void execute(Menu menu, boolean isSkipped, boolean isAborted) {
                // A skipped menu is answered only when the pending request is known not to be pure
                // display output (FALSE). With TRUE, or with no device request (null), nothing is
                // written. The == checks work because boxing a boolean yields the shared
                // Boolean.TRUE or Boolean.FALSE.
                if (isSkipped) {
                    if (isNonPrinterOutput(SubMenuStateMachine.this) == Boolean.FALSE) {
                        forwardEmptyResponse(SubMenuStateMachine.this);
                    }
                } else if (isAborted) {
                    nextState(OpiNlStateMachineStateType.ABORT_REQUEST);
                } else {
                    forwardResponse(SubMenuStateMachine.this, menu);
                }
            }
        };
    }

    private void handleOutput() {
        Optional<Menu> display = processCashierDisplayOutputRequest();
        if (display.isPresent()) {
            out = display;
        }
    }

    /**
     * Returns one of three values: null when no device request is pending, TRUE only for a request
     * with no input whose output target is not the printer, and FALSE otherwise. For example,
     * display output with no input gives TRUE, while the same output with an input command gives
     * FALSE.
     */
    private Boolean isRequestOutputToNonPrinterDevice() {
        final DeviceRequest deviceRequest = context().deviceRequest();
        if (deviceRequest == null) {
            return (Boolean) null;
        } else {
            return deviceRequest.input() == null
                    && deviceRequest.output().outDeviceTarget() != OutDeviceTargetType.PRINTER;
        }
    }

    /**
     * Expects a pending device request with an output part, since both are read without a null
     * check. The first text line becomes the title, and each later line becomes an item keyed by
     * its position. For example, lines "Select", "Cash", "Card" give title "Select" and items
     * {"1": "Cash", "2": "Card"}.
     */
    private Optional<Menu> processCashierDisplayOutputRequest() {
        Menu menu = new Menu();
        int index = 0;
        HashMap<String, String> items = new HashMap<>();
        List<TextLine> textLines = context().deviceRequest().output().textLines();

        if (context().deviceRequest().output().textLines() != null && context().deviceRequest().output().textLines().size() > 0) {
            for (final TextLine textLine : textLines) {
                if (index == 0) {
                    if (textLine.text() == null) {
                        // A title line without text falls back to "Info", so the menu still has a
                        // title.
                        menu.title("Info");
                    } else {
                        menu.title(textLine.text());
                    }
                } else {
                    items.put(String.valueOf(index), textLine.text());
                }
                index++;
            }
            if (context().deviceRequest().input() != null) {
                menu.command(context().deviceRequest().input().command().command());
                // Length and unpredictable number are set only when the terminal sends a number.
                // That number later makes sendPasswordResponse answer GetChar with a hash instead
                // of the characters.
                if (context().deviceRequest().input().command().unpredicatableNumber() != null) {
                    menu.length(context().deviceRequest().input().command().maxLength());
                    menu.unpredictableNumber(context().deviceRequest().input().command().unpredicatableNumber());
                }
            }
            menu.item(items);

            // Add all lines to display
            List<eu.elnerex.mapi.core.payment.TextLine> payloadTextLines = new ArrayList<>();
            // Every line, the title line included, is copied with its text trimmed, null text
            // turned into an empty string, and height and width mapped through TextlineFormatting.
            for (final TextLine textLine : textLines) {
                payloadTextLines.add(new eu.elnerex.mapi.core.payment.TextLine(textLine.text() != null ? textLine.text().trim() : "", TextlineFormatting.findByValue(textLine.height()), TextlineFormatting.findByValue(textLine.width()), textLine.menuItem()));
            }

            menu.textLines(payloadTextLines);

            // Dont display empty menu
            if (menu.title().isEmpty() == false) {
                // Only a title equal to the empty string suppresses the menu. A title made of
                // spaces is not trimmed, so it still counts as non-empty and is shown.
                return Optional.of(menu);
            }
        } else {
            // With no text lines there is nothing to show, so the terminal gets an immediate empty
            // SUCCESS answer and no menu is returned.
            if (textLines == null || textLines.isEmpty()) {
                sendEmptyResponse();
            }
        }
        return Optional.empty();
    }

    /**
     * Acknowledges the pending device request with a SUCCESS output response that echoes its
     * request ID and output target. The response is written as XML encoded with characterEncoding
     * and then stored in the context.
     */
    private void sendEmptyResponse() {
        DeviceResponse deviceResponse = DeviceResponse
                .builder()
                .requestType(RequestType.OUTPUT.value())
                .output(DeviceResponse
                        .buildOutput(
                                context().deviceRequest().output().outDeviceTarget(),
                                OutResultType.SUCCESS))
                .requestId(context().deviceRequest().requestId())
                .workstationId(context().workstationId())
                .overallResult(OverallResultType.SUCCESS.value())
                .build();
        final String xmlString = xmlMapper.convertToString(deviceResponse);
        log(LogLevel.TRACE, xmlString);

        // Write device response to be sent
        communicationDelegate.write(xmlString.getBytes(characterEncoding));

        // Save device response in context.
        context().deviceResponse(deviceResponse);
        // Clearing the request marks it as answered. Afterwards isRequestOutputToNonPrinterDevice
        // returns null, and handleSuccessDeviceResponse no longer passes a success on.
        context().deviceRequest(null);
    }

    private void sendPasswordResponse(Menu menu) {
        // With an unpredictable number, the typed characters are not sent; the reply is the value
        // menu.generateHash returns for that number. If the hash algorithm is unavailable, the
        // delegate gets SEND_PASSWORD_ERROR and no device response is written.
        if (context().deviceRequest().input() != null && context().deviceRequest().input().command().unpredicatableNumber() != null) {
            try {
                sendInputDeviceResponse(menu.generateHash(context().deviceRequest().input().command().unpredicatableNumber()));
            } catch (NoSuchAlgorithmException nse) {
                context().delegate().onError(new eu.elnerex.mapi.core.api.response.result.Error(MAPIError.SEND_PASSWORD_ERROR));
            }
        } else {
            sendInputDeviceResponse(menu.chars());
        }
    }

    private void sendResponse(Menu command) {
        // Nothing is written when the device request has no input part. The reply follows the
        // terminal's command: for example, GetAmount with 12.75 sends 12 because intValue drops
        // the fraction, and an unknown command gets an empty SUCCESS response.
        if (context().deviceRequest().input() != null) {
            this.command = context().deviceRequest().input().command().command();
            switch (this.command) {
                case "GetAmount":
                    amount = command.amount().intValue();
                    sendInputDeviceResponse(amount);
                    break;
                case "GetMenu":
                    selectedItem = command.selectedItem();
                    sendInputDeviceResponse(selectedItem);
                    break;
                case "GetDecimals":
                    decimal = command.decimal();
                    sendInputDeviceResponse(decimal);
                    break;
                case "GetChar":
                    sendPasswordResponse(command);
                    break;
                case "GetConfirmation":
                    sendInputDeviceResponse(command.confirmation());
                    break;
                default:
                    sendEmptyResponse();
            }
        }
    }

    /**
     * These static forwarders let the anonymous callback reach the private methods of the given
     * machine.
     */
    public static Boolean isNonPrinterOutput(SubMenuStateMachine subMenuStateMachine) {
        return subMenuStateMachine.isRequestOutputToNonPrinterDevice();
    }

    public static void forwardEmptyResponse(SubMenuStateMachine subMenuStateMachine) {
        subMenuStateMachine.sendEmptyResponse();
    }

    public static void forwardResponse(SubMenuStateMachine subMenuStateMachine, Menu menu) {
        subMenuStateMachine.sendResponse(menu);
    }

    /**
     * Opens the menu session with a START_MENU request to the EXTERN target, carrying an empty
     * PosData and the workstation ID.
     */
    @Override
    public AbstractServiceRequest getServiceRequest(OpiNlStateMachineContext context) {
        PosData posData = new PosData();

        return ServiceRequest.builder()
                .requestType(RequestType.START_MENU.value())
                .target(TargetType.EXTERN.value())
                .workstationId(context.workstationId())
                .posData(posData).build();
    }

    @Override
    public Class<ServiceResponse> getServiceResponseClass() {
        return ServiceResponse.class;
    }

    @Override
    public void handleDisplayCashier() {
        // Rebuilds the menu from the current device request, then shows the stored menu, if there
        // is one, with a fresh callback.
        handleOutput();
        if (out.isPresent()) {
            context().delegate().showTerminalOutputMenu(callback(), out.get());
        }
    }

    @Override
    public void handleServiceResponse() {
        // The parsed response is stored before the state changes, so the next state can read it;
        // the menu is stopped only after that.
        ServiceResponse serviceResponse = xmlMapper.convertToInstance(context().newTerminalMessageText(), getServiceResponseClass());
        context().serviceResponse(serviceResponse);
        if (requestCustomerIdentification(serviceResponse)) {
            nextState(OpiNlStateMachineStateType.ASKING_CUSTOMER_IDENTIFICATION);
        } else {
            nextState(OpiNlStateMachineStateType.ASKING_SIGNATURE);
        }
        context().delegate().stopMenu();
    }

    /**
     * Passes the success response on only for output to a non-printer device without input,
     * or for any other device request that carries no text lines.
     */
    @Override
    public void handleSuccessDeviceResponse() {
        // A null result, meaning no device request is pending, matches neither test, so the
        // success is not passed on.
        if (isRequestOutputToNonPrinterDevice() == Boolean.TRUE || (isRequestOutputToNonPrinterDevice() == Boolean.FALSE && (context().deviceRequest().output().textLines() == null || context().deviceRequest().output().textLines().size() == 0))) {
            super.handleSuccessDeviceResponse();
        }
    }
}
