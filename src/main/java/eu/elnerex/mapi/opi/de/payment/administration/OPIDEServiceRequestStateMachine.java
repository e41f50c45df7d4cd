/*
 * Drives one OPI-DE service request against an external terminal as a chain of states. start
 * registers the machine as a delegate on the OPI service and moves to CONNECT_TO_TERMINAL.
 * runState then runs one step per state, and the connection and message callbacks pick the next
 * state. received only stores the raw text and calls latchCountdown. handleMessageReceived turns
 * that text into either the final service response or a device request. Printer device requests
 * fill the receipt lines and the e-receipt, and each is answered with a device response. The
 * service response leads to receipt printing, then FINALISING, which reports to the delegate and
 * disconnects.
 */
package eu.elnerex.mapi.opi.de.payment.administration;

import eu.elnerex.mapi.core.MAPIError;
import eu.elnerex.mapi.core.api.response.delegate.TerminalDelegate;
import eu.elnerex.mapi.core.api.response.result.Error;
import eu.elnerex.mapi.core.logging.MPALogging;
import eu.elnerex.mapi.core.machine.AndroidMainLoopScheduler;
import eu.elnerex.mapi.core.payment.EReceiptRequest;
import eu.elnerex.mapi.core.payment.PaymentAdministrationResult;
import eu.elnerex.mapi.core.payment.PaymentReceipt;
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

import hidden.org.apache.commons.lang3.ObjectUtils;
import hidden.org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.List;

import logging.TerminalActionLogHelper;

public class OPIDEServiceRequestStateMachine extends PaymentAdministrationStateMachine<TerminalDelegate, Void, Void> implements Channel0Client.Delegate {

    /**
     * Stays null unless a printer receipt device request carries a non-empty QR code;
     * printReceipts forwards it only when set.
     */
    private EReceiptRequest eReceiptRequest;

    /**
     * Both lists start empty so printReceipts can call isEmpty without null checks. Device
     * requests and the service response replace them rather than appending, and only when they
     * bring lines.
     */
    private List<String> merchantReceipt = new ArrayList<String>();
    private List<String> customerReceipt = new ArrayList<String>();

    private final AndroidMainLoopScheduler androidMainLoopSchedulerInstance = AndroidMainLoopScheduler.instance();

    /**
     * Sent as XML in SEND_SERVICE_REQUEST and also names the request type in logs, which falls
     * back to "UNKNOWN" when the request or its type is null.
     */
    private final ServiceRequest serviceRequest;

    public OPIDEServiceRequestStateMachine(XmlSerializer xmlSerializer, OpiService opiService, ExternalTerminal terminal, ServiceRequest serviceRequest) {
        super(xmlSerializer, opiService, terminal);
        this.serviceRequest = serviceRequest;
    }

    @Override
    public void connected() {
        moveTo(OpiStateMachine.State.SEND_SERVICE_REQUEST);
    }

    @Override
    public void connectionFailed() {
        this.error = MAPIError.FAILED_TO_CONNECT_TO_TERMINAL;
        moveTo(OpiStateMachine.State.FINALISING);
    }

    @Override
    public void connectionLost() {
        // If t2Timeout already set RESPONSE_TIMEOUT and moved to FINALISING, a later lost
        // connection keeps that error and makes no second move.
        if (!MAPIError.RESPONSE_TIMEOUT.equals(this.error)) {
            this.error = MAPIError.TERMINAL_CONNECTION_LOST;
            moveTo(OpiStateMachine.State.FINALISING);
        }
    }

    @Override
    public void handleMessageReceived() {
        // A failed parse still moves to SERVICE_RESPONSE_RECEIVED. printReceipts then goes on to
        // FINALISING, which finds the deserialization error and reports it. Receipt lines in the
        // response overwrite lines gathered from earlier device requests only when they are
        // non-empty.
        if(isServiceResponse(response)) {
            ServiceResponse sr = fromXml(response, ServiceResponse.class);
            this.serviceResponse = sr;
            if(sr == null) {
                this.error = MAPIError.CARD_SERVICE_RESPONSE_DESERIALIZATION_FAILED;
            }
            if(!ObjectUtils.isEmpty(sr)) {
                if (!ObjectUtils.isEmpty(serviceResponse.customerReceipt())) {
                    this.customerReceipt = serviceResponse.customerReceipt();
                }
                if (!ObjectUtils.isEmpty(serviceResponse.merchantReceipt())) {
                    this.merchantReceipt = serviceResponse.merchantReceipt();
                }
            }
            moveTo(OpiStateMachine.State.SERVICE_RESPONSE_RECEIVED);
            return;
        }

        // A message that is neither a service response nor a device request leaves the state
        // unchanged.
        if(isDeviceRequest(response)) {
            this.deviceRequest = fromXml(response, DeviceRequest.class);
            moveTo(OpiStateMachine.State.DEVICE_REQUEST_RECEIVED);
        }
    }

    @Override
    public void t2Timeout() {
        this.error = MAPIError.RESPONSE_TIMEOUT;
        moveTo(OpiStateMachine.State.FINALISING);
    }

    @Override
    public void received(String string) {
        response = string;
        latchCountdown();
    }

    @Override
    public void runState() {
        MPALogging.log("Handling state: " + state);
        // CONNECT_TO_TERMINAL, SEND_SERVICE_REQUEST and SEND_DEVICE_RESPONSE only connect or send
        // and make no moveTo call; their next state comes from the callbacks above.
        // COMMUNICATE_ERROR_STATE ends the chain.
        switch(state) {
            case CONNECT_TO_TERMINAL: {
                opiService.connect();
                break;
            }
            case SEND_SERVICE_REQUEST: {
                sendXmlMessageToTerminal(toXml(this.serviceRequest));
                break;
            }
            case COMMUNICATE_SUCCESS_STATE: {
                moveTo(OpiStateMachine.State.FINALISING);
                break;
            }
            case DEVICE_REQUEST_RECEIVED: {
                handleDeviceRequest();
                break;
            }
            case DISPLAY_OUTPUT: {
                displayOutput();
                break;
            }
            case SEND_DEVICE_RESPONSE: {
                sendDeviceResponse();
                break;
            }
            case PRINTER_DEVICE_REQUEST_MESSAGE_RECEIVED: {
                printerDeviceRequestMessageReceived();
                break;
            }
            case FINALISING: {
                finalising();
                break;
            }
            case PRINTER_RECEIPT_DEVICE_REQUEST_MESSAGE_RECEIVED: {
                printerReceiptDeviceRequestMessageReceived();
                break;
            }
            case SERVICE_RESPONSE_RECEIVED: {
                printReceipts();
                break;
            }
            case COMMUNICATE_ERROR_STATE: {
                communicateErrorState();
                break;
            }
            default: {
                // Do nothing
            }
        }
    }

    /**
     * Sets the delegate and registers with the OPI service before the first move, so connection
     * callbacks reach this machine and later steps have a delegate to notify.
     */
    public void start(TerminalDelegate delegate) {
        MPALogging.log("abstract OPI-DE statemachine started");
        this.delegate = delegate;
        this.opiService.addDelegate(this);
        moveTo(OpiStateMachine.State.CONNECT_TO_TERMINAL);
    }

    /**
     * Logs the error description as a completed terminal action. It then notifies the delegate on
     * the main loop scheduler twice: once with the MAPIError and once wrapped in an Error, so both
     * onError overloads fire.
     */
    private void communicateErrorState() {
        final ElkLogger elkLoggerInstance = ElkLogger.instance();
        final LogRequest.LogRequestBuilder logRequestBuilder = LogRequest.builder()
                .terminal_action_type(getRequestType());

        TerminalActionLogHelper.log(TerminalActionLogHelper.withTerminal(terminal, logRequestBuilder)
                .terminal_action_result(error.description())
                .terminal_action_status(LogStatus.COMPLETED),LogType.TERMINAL_ACTION, elkLoggerInstance);

        androidMainLoopSchedulerInstance.execute(() -> {
            delegate.onError(error);
            delegate.onError(new Error(error));
        });
    }

    /**
     * With an error set, this hands off to COMMUNICATE_ERROR_STATE. Otherwise it logs the overall
     * result and reports success or failure. Disconnect and delegate removal run on both branches.
     */
    private void finalising() {
        if(error != null) {
            moveTo(OpiStateMachine.State.COMMUNICATE_ERROR_STATE);
        }
        else {
            final ElkLogger elkLoggerInstance = ElkLogger.instance();
            final LogRequest.LogRequestBuilder logRequestBuilder = LogRequest.builder()
                    .terminal_action_type(getRequestType());

            TerminalActionLogHelper.log(TerminalActionLogHelper.withTerminal(terminal, logRequestBuilder)
                    .terminal_action_result(serviceResponse.overallResult().toString())
                    .terminal_action_status(LogStatus.COMPLETED), LogType.TERMINAL_ACTION, elkLoggerInstance);
            // Only an overall result equal to ResultState.SUCCESS counts as success; any other
            // value goes to handleFailure.
            if(ResultState.SUCCESS.equals(serviceResponse.overallResult())) {
                handleSuccess();
            }
            else {
                handleFailure();
            }
        }
        opiService.disconnect();
        opiService.removeDelegate(this);
    }

    private String getRequestType() {
        return (this.serviceRequest == null || this.serviceRequest.getRequestType() == null) ? "UNKNOWN" : this.serviceRequest.getRequestType().name();
    }

    /**
     * Checks run in order display, printer, printer receipt, and the first match wins. Any other
     * device request sets RECEIVED_UNKNOWN_MESSAGE_FROM_TERMINAL and goes straight to
     * COMMUNICATE_ERROR_STATE instead of through FINALISING.
     */
    private void handleDeviceRequest() {
        if(deviceRequest.isDisplayOut()) {
            moveTo(OpiStateMachine.State.DISPLAY_OUTPUT);
        }
        else if(deviceRequest.isPrinterOut()) {
            moveTo(OpiStateMachine.State.PRINTER_DEVICE_REQUEST_MESSAGE_RECEIVED);
        }
        else if(deviceRequest.isPrinterReceiptOutput()) {
            moveTo(OpiStateMachine.State.PRINTER_RECEIPT_DEVICE_REQUEST_MESSAGE_RECEIVED);
        }
        else {
            stopMachineWithError(MAPIError.RECEIVED_UNKNOWN_MESSAGE_FROM_TERMINAL);
        }
    }

    /**
     * Wraps the service response as a failure result inside an Error tagged TERMINAL_ACTION_ERROR.
     */
    private void handleFailure() {
        androidMainLoopSchedulerInstance.execute(() ->
                delegate.onError(new Error(MAPIError.TERMINAL_ACTION_ERROR, PaymentAdministrationResult.failure(serviceResponse)))
        );
    }

    private void handleSuccess() {
        androidMainLoopSchedulerInstance.execute(() ->
                delegate.onPaymentAdministrationSuccess(PaymentAdministrationResult.success(serviceResponse))
        );
    }

    /**
     * Queues merchant receipt, customer receipt and e-receipt in that order, each only when it has
     * content, then moves to FINALISING. For example, twelve merchant lines and an empty customer
     * list queue only the merchant print. The locals share the fields' names so each lambda
     * captures the built receipt.
     */
    private void printReceipts() {
        if(!merchantReceipt.isEmpty()) {
            PaymentReceipt merchantReceipt = PaymentReceipt.builder().plainTextLines(this.merchantReceipt).build();
            androidMainLoopSchedulerInstance.execute(() -> delegate.printMerchantReceiptAndSignature(merchantReceipt));
        }
        if(!customerReceipt.isEmpty()) {
            PaymentReceipt customerReceipt = PaymentReceipt.builder().plainTextLines(this.customerReceipt).build();
            androidMainLoopSchedulerInstance.execute(() -> delegate.printCustomerReceiptAndSignature(customerReceipt));
        }
        if(!ObjectUtils.isEmpty(eReceiptRequest)) {
            androidMainLoopSchedulerInstance.execute(() -> delegate.eReceipt(eReceiptRequest));
        }

        moveTo(OpiStateMachine.State.FINALISING);
    }

    /**
     * Text lines of a printer-out request become the merchant receipt. Null or empty output keeps
     * earlier lines, and the request is answered either way.
     */
    private void printerDeviceRequestMessageReceived() {
        List<String> output = deviceRequest.output().textLines();
        if(output != null && !output.isEmpty()) {
            this.merchantReceipt = output;
        }

        moveTo(OpiStateMachine.State.SEND_DEVICE_RESPONSE);
    }

    /**
     * Text lines become the customer receipt. A non-empty QR code, with its expiry date, becomes
     * the e-receipt URL.
     */
    private void printerReceiptDeviceRequestMessageReceived() {
        List<String> output = deviceRequest.output().textLines();
        if(output != null && !output.isEmpty()) {
            this.customerReceipt = output;
        }

        if(deviceRequest.output() != null && StringUtils.isNotEmpty(deviceRequest.output().qrCode())) {
            this.eReceiptRequest = EReceiptRequest.builder()
                    .expirationDate(deviceRequest.output().digitalReceiptUrlExpirationDate())
                    .url(deviceRequest.output().qrCode())
                    .build();
        }

        moveTo(OpiStateMachine.State.SEND_DEVICE_RESPONSE);
    }

    private void sendDeviceResponse() {
        // Built from the pending device request and workstationId and sent as XML. No state change
        // happens here; the terminal's next message moves the machine on.
        DeviceResponse deviceResponse = DeviceResponse.from(deviceRequest, null, false, workstationId);
        sendXmlMessageToTerminal(toXml(deviceResponse));
    }

    /**
     * Skips FINALISING, so no overall result is logged and the error goes directly to the
     * delegate.
     */
    private void stopMachineWithError(MAPIError error) {
        this.error = error;
        moveTo(OpiStateMachine.State.COMMUNICATE_ERROR_STATE);
    }
}
