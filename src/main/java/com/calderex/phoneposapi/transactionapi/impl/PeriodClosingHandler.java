/*
 * Runs a period closing on an external terminal and reports the result to a PeriodClosingCallback.
 * startPeriodClosing stores the callback in a field and passes a new delegate to the terminal
 * service. The delegate keeps the merchant receipt it receives, and on success it hands the
 * administration result and that receipt to storeResult, which maps them into a
 * PeriodClosingResult and reports it. Errors go through reportError without receipts. Because the
 * callback and the result are instance fields, a second closing started on the same handler
 * replaces the callback that the first one will report to.
 */
package com.calderex.phoneposapi.transactionapi.impl;

import com.calderex.phoneposapi.logging.GarnoMexApiLogging;
import com.calderex.phoneposapi.transactionapi.data.PeriodClosingResult;
import com.calderex.phoneposapi.transactionapi.data.TransactionApiErrorResponse;
import com.calderex.phoneposapi.transactionapi.factory.PeriodClosingResultMapper;
import com.calderex.phoneposapi.transactionapi.factory.ReceiptMapper;
import com.calderex.phoneposapi.transactionapi.factory.TransactionResponseFactory;

import callback.PeriodClosingCallback;

import eu.elnerex.mapi.api.TerminalService;
import eu.elnerex.mapi.core.api.TerminalApi;
import eu.elnerex.mapi.core.api.response.delegate.TerminalDelegate;
import eu.elnerex.mapi.core.api.response.result.Error;
import eu.elnerex.mapi.core.payment.PaymentAdministrationResult;
import eu.elnerex.mapi.core.payment.PaymentReceipt;
import eu.elnerex.mapi.core.terminal.ExternalTerminal;

import formatting.JsonFormatter;

public class PeriodClosingHandler {

    private final TerminalApi terminalApi;
    /**
     * Set by startPeriodClosing before the request is sent, and read by the delegate's outcome
     * methods, so they depend on that order.
     */
    private PeriodClosingCallback callback;
    /**
     * Holds the latest successful closing result, which is overwritten on each success and never
     * cleared.
     */
    private PeriodClosingResult closingResult;

    public PeriodClosingHandler() {
        terminalApi = new TerminalService();
    }

    private TerminalDelegate createDelegate() {
        return new TerminalDelegate() {

            // Raw library receipt, kept until success and mapped only then. It stays null if no
            // merchant receipt was printed first.
            private PaymentReceipt merchantReceipt;

            @Override
            public void printMerchantReceiptAndSignature(PaymentReceipt paymentReceipt) {
                logText(PeriodClosingHandler.this,"printing merchant receipt");
                logObject(PeriodClosingHandler.this, paymentReceipt);
                this.merchantReceipt = paymentReceipt;
            }

            @Override
            public void onError(Error error) {
                logText(PeriodClosingHandler.this,"printing error");
                logObject(PeriodClosingHandler.this, error);
                handleError(PeriodClosingHandler.this, error);
            }

            @Override
            public void onPaymentAdministrationSuccess(PaymentAdministrationResult paymentAdministrationResult) {
                logText(PeriodClosingHandler.this,"printing success");
                logObject(PeriodClosingHandler.this, paymentAdministrationResult);
                handleSuccess(PeriodClosingHandler.this, paymentAdministrationResult, merchantReceipt);
            }
        };
    }

    private void reportError(Error error) {
        // The failure response carries only the library error, and no receipt is attached even if
        // one was printed.
        TransactionApiErrorResponse response = TransactionResponseFactory.errorResponse(error, null, null);
        callback.onPeriodClosingFailed(response);
    }

    private void reportResult() {
        callback.onPeriodClosingSuccess(closingResult);
    }

    private void storeResult(PaymentAdministrationResult result, PaymentReceipt paymentReceipt) {
        closingResult = PeriodClosingResultMapper.toPeriodClosingResult(result);
        // The receipt is attached after mapping, and the result is reported only after both steps
        // are done.
        closingResult.setMerchantReceipt(ReceiptMapper.toTransactionReceipt(paymentReceipt));

        reportResult();
    }

    private void logPeriodClosing(String message) {
        GarnoMexApiLogging.log("PERIOD_CLOSING", "data = " + message);
    }

    private void logObjectData(Object data) {
        logPeriodClosing(JsonFormatter.format(data));
    }

    public void startPeriodClosing(ExternalTerminal externalTerminal, PeriodClosingCallback periodClosingCallback) {
        this.callback = periodClosingCallback;
        // The outcome arrives later through the delegate rather than as a return value.
        terminalApi.periodClosing(externalTerminal , createDelegate());
    }

    public static void logText(PeriodClosingHandler periodClosingHandler, String message) {
        periodClosingHandler.logPeriodClosing(message);
    }

    public static void logObject(PeriodClosingHandler periodClosingHandler, Object data) {
        periodClosingHandler.logObjectData(data);
    }

    public static void handleSuccess(PeriodClosingHandler periodClosingHandler,PaymentAdministrationResult paymentAdministrationResult, PaymentReceipt paymentReceipt) {
        periodClosingHandler.storeResult(paymentAdministrationResult, paymentReceipt);
    }

    public static void handleError(PeriodClosingHandler periodClosingHandler,Error error) {
        periodClosingHandler.reportError(error);
    }
}
