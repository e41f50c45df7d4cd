/*
 * Runs one payment as a state machine driven by callbacks from the OPI service. startPayment()
 * registers the listener and connects; connected() sends the request built from the payment type;
 * received() and handleMessageReceived() sort each incoming message into a device request to
 * answer, the final card service response or an error. Receipt lines gathered from printer device
 * requests and from the response are kept in fields until the end. The outcome is then scheduled
 * on the Android main loop, and FINALISING disconnects and unregisters.
 */
package eu.elnerex.mapi.opi.de.payment.machine;

import static hidden.org.apache.commons.lang3.StringUtils.join;
import static hidden.org.apache.commons.lang3.StringUtils.split;

import eu.elnerex.mapi.core.MAPIError;
import eu.elnerex.mapi.core.api.response.delegate.PaymentDelegate;
import eu.elnerex.mapi.core.api.response.result.Error;
import eu.elnerex.mapi.core.logging.MPALogging;
import eu.elnerex.mapi.core.payment.CardCircuit;
import eu.elnerex.mapi.core.payment.Payment;
import eu.elnerex.mapi.core.payment.PaymentReceipt;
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
import eu.elnerex.mapi.opi.de.payment.CardServiceRequest;
import eu.elnerex.mapi.opi.de.payment.CardServiceResponse;
import eu.elnerex.mapi.opi.de.payment.DeviceRequest;
import eu.elnerex.mapi.opi.de.payment.DeviceResponse;
import eu.elnerex.mapi.opi.de.payment.OpiOutputStateMachine;

import hidden.org.apache.commons.lang3.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

import logging.TerminalActionLogHelper;

/**
 * Runs one payment (sale, refund, reversal, pre-authorisation, account verification): connect,
 * send the CardServiceRequest built from the payment, answer the terminal's device requests, then
 * hand the receipts and the PaymentResult to the delegate on the Android main loop and disconnect.
 * The connection may be shared with an abort, so only the response to this request ends the flow.
 */
public class PaymentStateMachine extends OpiOutputStateMachine<PaymentDelegate> implements Channel0Client.Delegate {

    /**
     * Set by startPayment. cardCircuit and socketMode come only from the four-argument overload;
     * socketMode stays SINGLE unless a non-null mode is given.
     */
    private Payment payment;
    private CardCircuit cardCircuit;
    private SocketMode socketMode = SocketMode.SINGLE;
    /**
     * Only directlyStartPayment sets this; buildRequest passes it only to a plain sale.
     */
    private boolean usePreSelectedCard;
    /**
     * Kept from REQUEST_PAYMENT on, so received() can ignore card service responses that carry
     * another request id.
     */
    private CardServiceRequest request;
    private CardServiceResponse cardServiceResponse;
    /**
     * Start empty, so a payment with no receipts sends no print callbacks.
     */
    private List<String> merchantReceipt = new ArrayList<>();
    private List<String> customerReceipt = new ArrayList<>();

    public PaymentStateMachine(XmlSerializer serializer, OpiService opiService, ExternalTerminal terminal) {
        super(serializer, opiService, terminal);
    }

    /**
     * cardCircuit is stored even when it is null, and null then means a plain sale. A null
     * socketMode keeps the mode that is already set.
     */
    public void startPayment(Payment payment, CardCircuit cardCircuit, PaymentDelegate delegate, SocketMode socketMode) {
        this.cardCircuit = cardCircuit;
        if (socketMode != null) {
            this.socketMode = socketMode;
        }
        startPayment(payment, delegate);
    }

    /**
     * The listener is registered before the connect, so that connected() or connectionFailed()
     * reaches this machine.
     */
    public void startPayment(Payment payment, PaymentDelegate delegate) {
        MPALogging.log("Payment started");
        this.payment = payment;
        this.delegate = delegate;
        opiService.addDelegate(this);
        moveTo(State.CONNECT_TO_TERMINAL);
    }

    /**
     * After a card read the terminal already holds the card, so the sale uses it.
     */
    public void directlyStartPayment(Payment payment, PaymentDelegate delegate) {
        // The flag is set before startPayment, so buildRequest sees it when the request is built.
        usePreSelectedCard = true;
        startPayment(payment, delegate);
    }

    /**
     * Leaves the flow: this machine no longer listens, and a pending wait ends with a lost
     * connection.
     */
    public void stopPayment() {
        opiService.removeDelegate(this);
        opiService.disconnect();
        // The error is set before the count drops, so the waiting flow reads
        // TERMINAL_CONNECTION_LOST rather than a stale value.
        if (latch != null && latch.getCount() > 0) {
            error = MAPIError.TERMINAL_CONNECTION_LOST;
            latch.countDown();
        }
    }

    @Override
    public void connected() {
        // An abort sharing the connection triggers connected() again: the payment is sent once.
        if (State.CONNECT_TO_TERMINAL.equals(state)) {
            moveTo(State.REQUEST_PAYMENT);
        }
    }

    @Override
    public void connectionFailed() {
        error = MAPIError.FAILED_TO_CONNECT_TO_TERMINAL;
        moveTo(State.COMMUNICATE_PAYMENT_ERROR_STATE);
    }

    @Override
    public void connectionLost() {
        // A loss after a response timeout keeps the timeout error. A loss in FINALISING is not
        // reported, because the outcome has already been scheduled. While a wait is pending,
        // releasing the latch ends that wait with the error; otherwise the error state is entered
        // directly.
        if (!MAPIError.RESPONSE_TIMEOUT.equals(error) && !State.FINALISING.equals(state)) {
            error = MAPIError.TERMINAL_CONNECTION_LOST;
            if (latch != null && latch.getCount() > 0) {
                latch.countDown();
            } else {
                moveTo(State.COMMUNICATE_PAYMENT_ERROR_STATE);
            }
        }
    }

    @Override
    public void received(String message) {
        // Answers to another request on the same connection (an abort) are not for this machine.
        if (isCardServiceResponse(message) && request != null && !message.contains("\"" + request.requestId() + "\"")) {
            return;
        }
        response = message;
        latchCountdown();
    }

    @Override
    public void t2Timeout() {
        error = MAPIError.RESPONSE_TIMEOUT;
        moveTo(State.COMMUNICATE_PAYMENT_ERROR_STATE);
    }

    @Override
    public void handleMessageReceived() {
        // Classifies the message in this order: a card service response, then a device request,
        // then anything else. A card service response that does not parse is reported as a
        // deserialization failure. A device request is not checked for null here.
        if (isCardServiceResponse(response)) {
            cardServiceResponse = fromXml(response, CardServiceResponse.class);
            if (cardServiceResponse == null) {
                error = MAPIError.CARD_SERVICE_RESPONSE_DESERIALIZATION_FAILED;
                moveTo(State.COMMUNICATE_PAYMENT_ERROR_STATE);
            } else {
                moveTo(State.CARD_SERVICE_RESPONSE_RECEIVED);
            }
        } else if (isDeviceRequest(response)) {
            deviceRequest = fromXml(response, DeviceRequest.class);
            moveTo(State.DEVICE_REQUEST_RECEIVED);
        } else {
            error = MAPIError.RECEIVED_UNKNOWN_MESSAGE_FROM_TERMINAL;
            moveTo(State.COMMUNICATE_PAYMENT_ERROR_STATE);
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
                // The built request is stored before it is sent, so that the id filter in
                // received() is already in place.
                request = buildRequest();
                sendXmlMessageToTerminal(toXml(request));
                break;
            case DEVICE_REQUEST_RECEIVED:
                deviceRequestReceived();
                break;
            case DISPLAY_OUTPUT:
                displayOutput();
                break;
            case SEND_DEVICE_RESPONSE:
                // Each device request gets one response, after deviceRequestReceived has taken any
                // receipt lines from it.
                sendXmlMessageToTerminal(toXml(DeviceResponse.from(deviceRequest, null, false, workstationId)));
                break;
            case CARD_SERVICE_RESPONSE_RECEIVED:
                cardServiceResponseReceived();
                break;
            case COMMUNICATE_ERROR_STATE:
            case COMMUNICATE_PAYMENT_ERROR_STATE:
                communicatePaymentErrorState();
                break;
            case FINALISING:
                // Disconnects first and then unregisters.
                opiService.disconnect();
                opiService.removeDelegate(this);
                break;
            default:
                break;
        }
    }

    /**
     * The request for the payment's type; a sale with a chosen card circuit goes to that circuit.
     */
    private CardServiceRequest buildRequest() {
        // REFUND, VOID, PREAUTHORIZATION and ACCOUNT_VERIFICATION each map to their own request
        // builder. SALE and any other type fall through to the sale path. A set card circuit takes
        // precedence there, so usePreSelectedCard is then not used.
        switch (payment.type()) {
            case REFUND:
                return CardServiceRequest.refund(payment, workstationId, socketMode, terminal);
            case VOID:
                return CardServiceRequest.reversal(payment, workstationId, socketMode, terminal);
            case PREAUTHORIZATION:
                return CardServiceRequest.preauthorization(payment, workstationId, socketMode, terminal);
            case ACCOUNT_VERIFICATION:
                return CardServiceRequest.accountVerification(payment, workstationId, socketMode, terminal);
            case SALE:
            default:
                if (cardCircuit != null) {
                    return CardServiceRequest.cardCircuit(payment, cardCircuit, workstationId, socketMode, terminal);
                }
                return CardServiceRequest.sale(payment, workstationId, usePreSelectedCard, socketMode, terminal);
        }
    }

    /**
     * Display output is shown; printer output is kept as merchant receipt, printer-receipt output
     * as customer receipt. Every device request is answered.
     */
    private void deviceRequestReceived() {
        // Display output returns early, so printer handling never sees it.
        if (deviceRequest.isDisplayOut()) {
            moveTo(State.DISPLAY_OUTPUT);
            return;
        }
        // Lines replace the stored receipt rather than being appended. For example, with two
        // printer device requests of 3 and then 5 lines, the merchant receipt holds the 5. Missing
        // or empty output keeps the previous lines.
        if (deviceRequest.output() != null && ObjectUtils.isNotEmpty(deviceRequest.output().textLines())) {
            if (deviceRequest.isPrinterOut()) {
                merchantReceipt = deviceRequest.output().textLines();
            } else if (deviceRequest.isPrinterReceiptOutput()) {
                customerReceipt = deviceRequest.output().textLines();
            }
        }
        moveTo(State.SEND_DEVICE_RESPONSE);
    }

    /**
     * Receipts in the response replace those from earlier printer device requests. They reach the
     * delegate before the result.
     */
    private void cardServiceResponseReceived() {
        // An empty receipt in the response keeps the lines from the device requests. For example,
        // a response with only merchant lines still prints the customer lines gathered earlier.
        if (ObjectUtils.isNotEmpty(cardServiceResponse.merchantReceipt())) {
            merchantReceipt = cardServiceResponse.merchantReceipt();
        }
        if (ObjectUtils.isNotEmpty(cardServiceResponse.customerReceipt())) {
            customerReceipt = cardServiceResponse.customerReceipt();
        }
        log(cardServiceResponse.overallResult().toString());
        // Local copies fix what the scheduled task will report, even if the fields change before
        // it runs on the main loop.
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
            if (ResultState.SUCCESS.equals(received.overallResult())) {
                delegate.onPaymentSuccess(PaymentResult.success(received));
            } else {
                delegate.onError(new Error(MAPIError.PAYMENT_ERROR, PaymentResult.failure(received)));
            }
        });
        // FINALISING is entered right after the task is scheduled, not after the delegate calls
        // have run.
        moveTo(State.FINALISING);
    }

    private void communicatePaymentErrorState() {
        // The error is copied, so the scheduled task reports the value from this moment.
        final MAPIError reported = error;
        log(reported.description());
        // Both onError forms receive the same error on the main loop.
        androidMainLoopSchedulerInstance.execute(() -> {
            delegate.onError(reported);
            delegate.onError(new Error(reported));
        });
        moveTo(State.FINALISING);
    }

    private void log(String result) {
        // The transaction type is the payment type with underscores turned into spaces, so
        // ACCOUNT_VERIFICATION is logged as "ACCOUNT VERIFICATION".
        TerminalActionLogHelper.log(TerminalActionLogHelper.withTerminal(terminal, LogRequest.builder()
                        .transaction_type(join(split(payment.type().toString(), '_'), ' ')))
                .transaction_result(result)
                .transaction_status(LogStatus.COMPLETED), LogType.TRANSACTION, ElkLogger.instance());
    }
}
