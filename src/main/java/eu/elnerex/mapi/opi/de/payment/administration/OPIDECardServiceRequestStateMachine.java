/*
 * Base for OPI-DE administration flows that end in a CardServiceResponse. start registers the
 * machine with OpiService and asks for a connection. OpiService callbacks then move it through
 * states that runState carries out: send request(), answer each DeviceRequest, collect receipt
 * lines, and on the final response report receipts and result to the delegate on the main loop.
 * Timeouts, failed connections and unreadable or unknown messages all go to
 * COMMUNICATE_ERROR_STATE. Both endings pass through FINALISING, which disconnects and unregisters
 * the machine. Subclasses supply only the request and the success result.
 */
package eu.elnerex.mapi.opi.de.payment.administration;

import eu.elnerex.mapi.core.MAPIError;
import eu.elnerex.mapi.core.api.response.delegate.TerminalDelegate;
import eu.elnerex.mapi.core.api.response.result.Error;
import eu.elnerex.mapi.core.logging.MPALogging;
import eu.elnerex.mapi.core.payment.PaymentAdministrationResult;
import eu.elnerex.mapi.core.payment.PaymentReceipt;
import eu.elnerex.mapi.core.requests.ResultState;
import eu.elnerex.mapi.core.terminal.ExternalTerminal;
import eu.elnerex.mapi.core.util.XmlSerializer;
import eu.elnerex.mapi.opi.core.OpiService;
import eu.elnerex.mapi.opi.core.terminal.client.Channel0Client;
import eu.elnerex.mapi.opi.de.payment.CardServiceRequest;
import eu.elnerex.mapi.opi.de.payment.CardServiceResponse;
import eu.elnerex.mapi.opi.de.payment.DeviceRequest;
import eu.elnerex.mapi.opi.de.payment.DeviceResponse;

import hidden.org.apache.commons.lang3.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives one administration request that the terminal answers with a CardServiceResponse (repeat
 * last payment, retrieve last ticket): connect, send, answer device requests, then hand receipts
 * and the outcome to the delegate on the Android main loop and disconnect.
 */
public abstract class OPIDECardServiceRequestStateMachine
        extends PaymentAdministrationStateMachine<TerminalDelegate, Object, Void>
        implements Channel0Client.Delegate {

    /**
     * Error code sent with PaymentAdministrationResult.failure when overallResult is not SUCCESS;
     * each subclass passes its own.
     */
    private final MAPIError failureError;
    private CardServiceResponse cardServiceResponse;
    /**
     * Starts empty, so with no printer output and no receipts in the response the print callbacks
     * are skipped.
     */
    private List<String> merchantReceipt = new ArrayList<>();
    private List<String> customerReceipt = new ArrayList<>();

    protected OPIDECardServiceRequestStateMachine(XmlSerializer serializer, OpiService opiService,
                                                  ExternalTerminal terminal, MAPIError failureError) {
        super(serializer, opiService, terminal);
        this.failureError = failureError;
    }

    /**
     * The request to send; built when the connection is up.
     */
    protected abstract CardServiceRequest request();

    /**
     * The success result handed to the delegate for a successful response.
     */
    protected abstract PaymentAdministrationResult<Object> successResult(CardServiceResponse response);

    /**
     * Registers before CONNECT_TO_TERMINAL: OpiService.connect() reports connected() at once when
     * the connection is already open, and that call must reach this machine.
     */
    protected void start(TerminalDelegate delegate) {
        this.delegate = delegate;
        opiService.addDelegate(this);
        moveTo(State.CONNECT_TO_TERMINAL);
    }

    @Override
    public void connected() {
        moveTo(State.REQUEST_PAYMENT);
    }

    @Override
    public void connectionFailed() {
        error = MAPIError.FAILED_TO_CONNECT_TO_TERMINAL;
        moveTo(State.COMMUNICATE_ERROR_STATE);
    }

    @Override
    public void connectionLost() {
        // A response timeout stays the reported error.
        if (!MAPIError.RESPONSE_TIMEOUT.equals(error)) {
            error = MAPIError.TERMINAL_CONNECTION_LOST;
            moveTo(State.COMMUNICATE_ERROR_STATE);
        }
    }

    @Override
    public void received(String message) {
        // Runs on OpiService's reader thread; it only stores the text and calls latchCountdown,
        // and the parsing happens in handleMessageReceived.
        response = message;
        latchCountdown();
    }

    @Override
    public void t2Timeout() {
        error = MAPIError.RESPONSE_TIMEOUT;
        moveTo(State.COMMUNICATE_ERROR_STATE);
    }

    @Override
    public void handleMessageReceived() {
        // Checked in this order; a message that is neither a CardServiceResponse nor a
        // DeviceRequest ends the flow with RECEIVED_UNKNOWN_MESSAGE_FROM_TERMINAL.
        if (isCardServiceResponse(response)) {
            cardServiceResponse = fromXml(response, CardServiceResponse.class);
            // A null from fromXml is treated as a parse failure and ends the flow before
            // cardServiceResponseReceived can read the response.
            if (cardServiceResponse == null) {
                error = MAPIError.CARD_SERVICE_RESPONSE_DESERIALIZATION_FAILED;
                moveTo(State.COMMUNICATE_ERROR_STATE);
            } else {
                moveTo(State.CARD_SERVICE_RESPONSE_RECEIVED);
            }
        } else if (isDeviceRequest(response)) {
            deviceRequest = fromXml(response, DeviceRequest.class);
            moveTo(State.DEVICE_REQUEST_RECEIVED);
        } else {
            error = MAPIError.RECEIVED_UNKNOWN_MESSAGE_FROM_TERMINAL;
            moveTo(State.COMMUNICATE_ERROR_STATE);
        }
    }

    @Override
    public void runState() {
        MPALogging.log("Handling state: " + state);
        switch (state) {
            case CONNECT_TO_TERMINAL:
                connectToTerminal();
                break;
            case REQUEST_PAYMENT:
                sendXmlMessageToTerminal(toXml(request()));
                break;
            case DEVICE_REQUEST_RECEIVED:
                deviceRequestReceived();
                break;
            case DISPLAY_OUTPUT:
                displayOutput();
                break;
            case SEND_DEVICE_RESPONSE:
                sendXmlMessageToTerminal(toXml(DeviceResponse.from(deviceRequest, null, false, workstationId)));
                break;
            case CARD_SERVICE_RESPONSE_RECEIVED:
                cardServiceResponseReceived();
                break;
            case COMMUNICATE_ERROR_STATE:
                communicateErrorState();
                break;
            case FINALISING:
                // Disconnecting first sets OpiService's disconnecting flag, so the end of the
                // reader loop raises no connectionLost; after that the machine stops getting
                // events.
                opiService.disconnect();
                opiService.removeDelegate(this);
                break;
            default:
                break;
        }
    }

    /**
     * Display output is shown; printer output is kept as merchant receipt, printer-receipt output
     * as customer receipt. Every device request is answered.
     */
    private void deviceRequestReceived() {
        if (deviceRequest.isDisplayOut()) {
            moveTo(State.DISPLAY_OUTPUT);
            return;
        }
        if (deviceRequest.output() != null && ObjectUtils.isNotEmpty(deviceRequest.output().textLines())) {
            if (deviceRequest.isPrinterOut()) {
                // Replaces rather than appends: of two PrinterOut requests, only the second one's
                // lines are kept.
                merchantReceipt = deviceRequest.output().textLines();
            } else if (deviceRequest.isPrinterReceiptOutput()) {
                customerReceipt = deviceRequest.output().textLines();
            }
        }
        moveTo(State.SEND_DEVICE_RESPONSE);
    }

    /**
     * Receipts in the response replace those from earlier printer device requests.
     */
    private void cardServiceResponseReceived() {
        if (ObjectUtils.isNotEmpty(cardServiceResponse.merchantReceipt())) {
            merchantReceipt = cardServiceResponse.merchantReceipt();
        }
        if (ObjectUtils.isNotEmpty(cardServiceResponse.customerReceipt())) {
            customerReceipt = cardServiceResponse.customerReceipt();
        }
        // Copied into locals because the lambda runs later on the main loop and needs effectively
        // final values fixed at this point.
        final List<String> merchantLines = merchantReceipt;
        final List<String> customerLines = customerReceipt;
        final CardServiceResponse received = cardServiceResponse;
        androidMainLoopSchedulerInstance.execute(() -> {
            if (!merchantLines.isEmpty()) {
                delegate.printMerchantReceiptAndSignature(PaymentReceipt.builder().plainTextLines(merchantLines).build());
            }
            if (!customerLines.isEmpty()) {
                delegate.printCustomerReceiptAndSignature(PaymentReceipt.builder().plainTextLines(customerLines).build());
            }
            // Any other overallResult, including null, reports failureError with the whole
            // response as the failure result.
            if (ResultState.SUCCESS.equals(received.overallResult())) {
                delegate.onPaymentAdministrationSuccess(successResult(received));
            } else {
                delegate.onError(new Error(failureError, PaymentAdministrationResult.failure(received)));
            }
        });
        // Moves on without waiting for the scheduled callbacks, so the disconnect can come before
        // the delegate hears the result.
        moveTo(State.FINALISING);
    }

    private void communicateErrorState() {
        // Captured for the same reason: the scheduled lambda reads the error as it was when this
        // state ran.
        final MAPIError reported = error;
        androidMainLoopSchedulerInstance.execute(() -> {
            delegate.onError(reported);
            delegate.onError(new Error(reported));
        });
        moveTo(State.FINALISING);
    }
}
