/*
 * Starts a card payment on an external terminal and turns the library's asynchronous outcome into
 * at most one PaymentCallback call. pay marks the handler as in progress, builds a Payment and
 * gives it to the payment service together with a new delegate. The delegate collects any
 * receipts, maps the success or the error, and passes it to deliverSuccess or deliverFailure. Both
 * of those check and clear the shared inProgress flag, so the first outcome is delivered and any
 * later one is dropped. If starting the payment throws, a delayed failure is posted instead.
 */
package com.calderex.phoneposapi.transactionapi.impl;

import android.os.Handler;

import internal.PaymentCallback;
import internal.PaymentProcessor;

import com.calderex.phoneposapi.logging.GarnoMexApiLogging;
import com.calderex.phoneposapi.transactionapi.data.TransactionApiErrorResponse;
import com.calderex.phoneposapi.transactionapi.data.TransactionReceipt;
import com.calderex.phoneposapi.transactionapi.data.TransactionRequest;
import com.calderex.phoneposapi.transactionapi.data.TransactionResponse;
import com.calderex.phoneposapi.transactionapi.data.TransactionResult;
import com.calderex.phoneposapi.transactionapi.data.TransactionStatus;
import com.calderex.phoneposapi.transactionapi.factory.ReceiptMapper;
import com.calderex.phoneposapi.transactionapi.factory.TransactionResponseFactory;
import com.calderex.phoneposapi.transactionapi.factory.TransactionResultMapper;
import com.calderex.phoneposapi.transactionapi.utils.PaymentHelper;

import eu.elnerex.mapi.core.api.PaymentApi;
import eu.elnerex.mapi.core.api.response.result.Error;
import eu.elnerex.mapi.core.payment.Payment;
import eu.elnerex.mapi.core.payment.PaymentReceipt;
import eu.elnerex.mapi.core.payment.PaymentResult;
import eu.elnerex.mapi.core.terminal.ExternalTerminal;
import eu.elnerex.mapi.opi.de.payment.PaymentDelegate;
import eu.elnerex.mapi.opi.de.payment.PaymentService;

import formatting.JsonFormatter;

public class PaymentHandler implements PaymentProcessor {

    private final PaymentApi paymentApi;
    /**
     * Set by pay and cleared by the first delivered outcome. There is one flag per handler, so it
     * follows only the payment started most recently.
     */
    private boolean inProgress;

    public PaymentHandler() {
        paymentApi = new PaymentService();
    }

    private Payment createPayment(TransactionRequest transactionRequest) {
        return PaymentHelper.createPayment(transactionRequest);
    }

    private PaymentDelegate createPaymentDelegate(PaymentCallback callback) {
        return new PaymentDelegate() {

            // Receipts are kept in each delegate, so only receipts printed before the outcome
            // callback are included in the response. A receipt that never arrives stays null.
            TransactionReceipt merchantReceipt;
            TransactionReceipt customerReceipt;

            @Override
            public void printCustomerReceiptAndSignature(PaymentReceipt paymentReceipt) {
                customerReceipt = ReceiptMapper.toTransactionReceipt(paymentReceipt);
            }

            @Override
            public void printMerchantReceiptAndSignature(PaymentReceipt paymentReceipt) {
                merchantReceipt = ReceiptMapper.toTransactionReceipt(paymentReceipt);
            }

            @Override
            public void onPaymentSuccess(PaymentResult paymentResult) {
                // hashCode() here belongs to the delegate, so log lines from different payments
                // can be told apart.
                logPaymentText(PaymentHandler.this,"object code = " + hashCode() + "printing payment success result = ");
                logPaymentObject(PaymentHandler.this, paymentResult);

                TransactionResult result = TransactionResultMapper.fromPaymentResult(paymentResult);
                TransactionResponse response = TransactionResponseFactory.toResponse(result, merchantReceipt,
                        customerReceipt);
                // The mapped response still goes through deliverSuccess, which checks its status
                // before choosing success or failure.
                deliverSuccessFrom(PaymentHandler.this,callback, response);
            }

            @Override
            public void onError(Error error) {
                logPaymentText(PaymentHandler.this,"object code = " + hashCode() + "printing payment error result = ");
                logPaymentObject(PaymentHandler.this, error);

                TransactionApiErrorResponse errorResponse = TransactionResponseFactory.errorResponse(
                        error,
                        merchantReceipt,
                        customerReceipt);

                deliverFailureFrom(PaymentHandler.this,callback, errorResponse);
            }
        };
    }

    /**
     * Reports a payment that could not be started as incorrect payment data, using the normal
     * guarded failure path.
     */
    private void cancelPayment(PaymentCallback callback) {
        deliverFailure(callback,TransactionResponseFactory.incorrectPaymentDataResponse());
    }

    private void deliverFailure(PaymentCallback callback, TransactionApiErrorResponse errorResponse) {
        // Returning when not in progress stops a second outcome, for example a late error after a
        // success, from reaching the callback.
        if (!inProgress) {
            return;
        }
        inProgress = false;
        callback.onFailure(errorResponse);
    }

    private void deliverSuccess(PaymentCallback callback, TransactionResponse response) {
        if (!inProgress) {
            logPaymentMessage("transaction is not in progress, the response must have been already communicated to client");
            return;
        }
        inProgress = false;

        // A mapped result whose status is not SUCCESS is converted into an error response and
        // reported through onFailure.
        if (TransactionStatus.SUCCESS.equals(response.getTransactionStatus())) {
            callback.onSuccess(response);
        } else {
            callback.onFailure(TransactionResponseFactory.toErrorResponse(response));
        }
    }

    private void logPaymentMessage(String message) {
        GarnoMexApiLogging.log("PAYMENT_TAG", "data = " + message);
    }

    private void logObjectValue(Object data) {
        String json = JsonFormatter.format(data);
        logPaymentMessage(json);
    }

    @Override
    public String pay(TransactionRequest transactionRequest, ExternalTerminal externalTerminal, PaymentCallback callback) {
        // The flag is set before the request is sent, so an outcome that arrives straight away is
        // not dropped.
        inProgress = true;
        // Any exception from building or sending the payment is caught here. The failure is then
        // posted on a no-argument Handler, which binds to the calling thread's Looper, so pay must
        // run on a thread that has one. The 200 ms delay lets pay return null first. Because
        // inProgress is still true at that point, cancelPayment does deliver the failure.
        try {
            Payment payment = createPayment(transactionRequest);
            paymentApi.payment(externalTerminal, payment, createPaymentDelegate(callback));
            // The payment's request id is returned to the caller.
            return payment.requestId();
        } catch (Exception e) {
            // report the failure after a short delay
            new Handler().postDelayed(() -> cancelPayment(callback), 200L);
        }
        // Reached only when the try block threw, and a failure callback follows about 200 ms
        // later.
        return null;
    }

    /**
     * Static bridges to the private methods; the delegate uses the logging and delivery ones.
     */
    public static void cancelPaymentFrom(PaymentHandler paymentHandler, PaymentCallback callback) {
        paymentHandler.cancelPayment(callback);
    }

    public static void logPaymentText(PaymentHandler paymentHandler,String data) {
        paymentHandler.logPaymentMessage(data);
    }

    public static void logPaymentObject(PaymentHandler paymentHandler, Object data) {
        paymentHandler.logObjectValue(data);
    }

    public static void deliverSuccessFrom(PaymentHandler paymentHandler,PaymentCallback callback, TransactionResponse response) {
        paymentHandler.deliverSuccess(callback,response);
    }

    public static void deliverFailureFrom(PaymentHandler paymentHandler,PaymentCallback callback, TransactionApiErrorResponse errorResponse) {
        paymentHandler.deliverFailure(callback,errorResponse);
    }

}
