/*
 * Asks the terminal for the outcome of an earlier payment, identified by its payment request id,
 * and sorts the answer into success, failure or unknown on a RecoveryResponseHandler. recover
 * checks the request and gives the terminal service a new delegate. That delegate collects
 * receipts and, on success or error, routes to finalizeResult, handleInterrupted or handleError.
 * finalizeResult reports success only when the status is SUCCESS and both receipts contain text,
 * so a success without complete receipts is reported as unknown. Receipts live in each delegate,
 * and the handler keeps no per-recovery state.
 */
package com.calderex.phoneposapi.transactionapi.impl;

import com.calderex.phoneposapi.logging.GarnoMexApiLogging;
import com.calderex.phoneposapi.transactionapi.data.TransactionApiErrorResponse;
import com.calderex.phoneposapi.transactionapi.data.TransactionReceipt;
import com.calderex.phoneposapi.transactionapi.data.TransactionRecoveryRequest;
import com.calderex.phoneposapi.transactionapi.data.TransactionResponse;
import com.calderex.phoneposapi.transactionapi.data.TransactionResult;
import com.calderex.phoneposapi.transactionapi.data.TransactionStatus;
import com.calderex.phoneposapi.transactionapi.factory.ReceiptMapper;
import com.calderex.phoneposapi.transactionapi.factory.TransactionResponseFactory;
import com.calderex.phoneposapi.transactionapi.factory.TransactionResultMapper;

import internal.RecoveryResponseHandler;
import internal.RecoverySender;

import eu.elnerex.mapi.api.TerminalService;
import eu.elnerex.mapi.core.MAPIError;
import eu.elnerex.mapi.core.api.TerminalApi;
import eu.elnerex.mapi.core.api.response.delegate.TerminalDelegate;
import eu.elnerex.mapi.core.api.response.result.Error;
import eu.elnerex.mapi.core.payment.PaymentAdministrationResult;
import eu.elnerex.mapi.core.payment.PaymentReceipt;
import eu.elnerex.mapi.core.payment.PaymentResult;
import eu.elnerex.mapi.core.requests.ResultState;
import eu.elnerex.mapi.core.terminal.ExternalTerminal;

import formatting.JsonFormatter;

public class RecoveryHandler implements RecoverySender {

    /**
     * Answer codes handled as an interrupted payment. A recovered result carrying either code goes
     * through handleInterrupted as a failure instead of being finalized.
     */
    private static final String UNKNOWN_RESULT_CODE  = "999";
    private static final String PENDING_RESULT_CODE  = "505";

    private final TerminalApi terminalApi;

    public RecoveryHandler() {
        terminalApi = new TerminalService();
    }

    /**
     * Maps the result and receipts into a response, then picks the callback from the response's
     * status.
     */
    private void finalizeResult(RecoveryResponseHandler callback, TransactionResult result, TransactionReceipt merchantReceipt, TransactionReceipt customerReceipt) {
        TransactionResponse response = TransactionResponseFactory.toResponse(result, merchantReceipt, customerReceipt);

        logRecovery("finalizing payment ");


        if (response.getTransactionResult() != null) {
            // The answer code from the result is copied onto the status before the status is
            // checked, logged or passed on.
            response.getTransactionStatus().setAnswerCode(response.getTransactionResult().getAnswerCode());
        }

        if (TransactionStatus.SUCCESS.equals(response.getTransactionStatus())) {
            // Example: a SUCCESS status with a merchant receipt of several lines, but a customer
            // receipt that is null or has no lines, gives onUnknown rather than onSuccess, with
            // both receipts attached.
            if (isReceiptEmpty(merchantReceipt) || isReceiptEmpty(customerReceipt)) {
                logRecovery("should return unknown result");
                callback.onUnknown(TransactionResponseFactory.unknownResponse(null, merchantReceipt, customerReceipt));
            } else {
                logRecovery("should return success");
                callback.onSuccess(response);
            }
        } else {
            // Any status other than SUCCESS is converted into an error response and reported
            // through onFailure.
            TransactionApiErrorResponse errorResponse = TransactionResponseFactory.toErrorResponse(response);
            logRecovery("should return failure, status = " + errorResponse.getTransactionStatus());

            callback.onFailure(errorResponse);
        }
    }

    private TerminalDelegate createRecoveryDelegate(RecoveryResponseHandler callback) {
        return new TerminalDelegate() {

            // Filled by the print callbacks. Each outcome path passes whatever has arrived so far,
            // which may be null.
            private TransactionReceipt merchantReceipt;
            private TransactionReceipt customerReceipt;

            @Override
            public void printCustomerReceiptAndSignature(PaymentReceipt paymentReceipt) {
                logText(RecoveryHandler.this, "printing receipt for customer");
                logObject(RecoveryHandler.this, paymentReceipt);

                this.customerReceipt = ReceiptMapper.toTransactionReceipt(paymentReceipt);
            }

            @Override
            public void printMerchantReceiptAndSignature(PaymentReceipt paymentReceipt) {
                logText(RecoveryHandler.this, "printing receipt for merchant");
                logObject(RecoveryHandler.this, paymentReceipt);

                this.merchantReceipt = ReceiptMapper.toTransactionReceipt(paymentReceipt);
            }

            @Override
            public void onError(Error error) {
                logText(RecoveryHandler.this, "last message error");
                logObject(RecoveryHandler.this, error);

                // A known failure is mapped to a transaction result and run through
                // finalizeResult, which reports it as a failure unless the mapped status is
                // SUCCESS. Every other error, including REPEAT_LAST_PAYMENT_FAILED, ends as
                // onUnknown.
                if (checkFailedState(RecoveryHandler.this, error)) {
                    //if error has a failed status, the result is known
                    logObject(RecoveryHandler.this, "recovery result is known and is = " + error.mapiError());
                    TransactionResult result = TransactionResponseFactory.toTransactionResult(error);
                    finalizeFrom(RecoveryHandler.this, callback, result, merchantReceipt, customerReceipt);
                } else {
                    handleErrorFrom(RecoveryHandler.this, callback, error, merchantReceipt, customerReceipt);
                }
            }

            @Override
            public void onPaymentAdministrationSuccess(PaymentAdministrationResult result) {
                logText(RecoveryHandler.this,"on administration success");
                logObject(RecoveryHandler.this,result);

                // A result that is missing or is not a PaymentResult is reported as unknown, with
                // no error attached.
                if (result.result() instanceof PaymentResult && result.result() != null) {
                    PaymentResult paymentResult = (PaymentResult) result.result();
                    TransactionResult transactionResult = TransactionResultMapper.fromPaymentResult(paymentResult);

                    // Example: answer code 505 or 999 goes to handleInterrupted and then
                    // onFailure. Any other code, including a null one, goes to finalizeResult.
                    if (UNKNOWN_RESULT_CODE.equals(transactionResult.getAnswerCode()) || PENDING_RESULT_CODE.equals(transactionResult.getAnswerCode())) {
                        handleInterruptedFrom(RecoveryHandler.this, callback, transactionResult, merchantReceipt, customerReceipt);
                    } else {
                        finalizeFrom(RecoveryHandler.this, callback, transactionResult, merchantReceipt, customerReceipt);
                    }
                } else {
                    logText(RecoveryHandler.this, "administration success with null result");
                    handleErrorFrom(RecoveryHandler.this, callback, null, merchantReceipt, customerReceipt);
                }
            }
        };
    }

    /**
     * A receipt counts as empty when it is null, has no plain-text line list, or has a list with
     * no entries.
     */
    private boolean isReceiptEmpty(TransactionReceipt receipt) {
        return receipt == null
                || receipt.getPlainTextLines() == null
                || receipt.getPlainTextLines().isEmpty();
    }

    /**
     * True when the error shows a known end state. The MAPI error must not be
     * REPEAT_LAST_PAYMENT_FAILED, and then either the result state is FAILURE, TIMED_OUT or
     * ABORTED, or the MAPI error is REQUEST_ID_NOT_EQUAL. Example: REQUEST_ID_NOT_EQUAL with no
     * result gives true; REPEAT_LAST_PAYMENT_FAILED with state FAILURE gives false; a null error
     * gives false.
     */
    private boolean isFailedState(Error error) {
        return error != null
                && !MAPIError.REPEAT_LAST_PAYMENT_FAILED.equals(error.mapiError())
                && ((error.result() != null
                && (ResultState.FAILURE.equals(error.result().state())
                || ResultState.TIMED_OUT.equals(error.result().state())
                || ResultState.ABORTED.equals(error.result().state()))
                ) || MAPIError.REQUEST_ID_NOT_EQUAL.equals(error.mapiError()));
    }

    private void handleInterrupted(RecoveryResponseHandler callback, TransactionResult result, TransactionReceipt merchantReceipt, TransactionReceipt customerReceipt) {
        // Builds a failed response from the interrupted result and whatever receipts have arrived,
        // then reports it as a failure.
        TransactionApiErrorResponse errorResponse = TransactionResponseFactory.failedResponse(result, merchantReceipt, customerReceipt);
        logRecovery("on transaction was interrupted, with status = " + errorResponse.getTransactionStatus());

        callback.onFailure(errorResponse);
    }

    private void handleError(RecoveryResponseHandler callback, Error error, TransactionReceipt merchantReceipt, TransactionReceipt customerReceipt) {
        // Used whenever the outcome cannot be determined; the error and both receipts may each be
        // null.
        callback.onUnknown(TransactionResponseFactory.unknownResponse(error, merchantReceipt, customerReceipt));
    }


    private void logRecovery(String message) {
        GarnoMexApiLogging.log("RECOVERY_TAG", "data = " + message);
    }

    private void logObjectValue(Object data) {
        String json = JsonFormatter.format(data);
        logRecovery(json);
    }

    private void startRecovery(TransactionRecoveryRequest transactionRecoveryRequest, ExternalTerminal externalTerminal, RecoveryResponseHandler callback) {
        // A null request never reaches the terminal, and the handler reports unknown at once with
        // no error and no receipts.
        if(transactionRecoveryRequest==null){
            logRecovery("recovery rejected as the request is null, please make sure to provide valid request");
            handleError(callback,null,null,null);
            return;
        }
        // Only the payment request id is taken from the request, and the outcome arrives later
        // through the delegate.
        terminalApi.recoverPayment(externalTerminal ,transactionRecoveryRequest.getPaymentRequestId(), createRecoveryDelegate(callback));
    }

    @Override
    public void recover(TransactionRecoveryRequest transactionRecoveryRequest,ExternalTerminal externalTerminal, RecoveryResponseHandler recoveryCallback) {
        startRecovery(transactionRecoveryRequest, externalTerminal, recoveryCallback);
    }

    /**
     * Static bridges that the anonymous delegate uses to reach the handler's private methods.
     */
    public static void logText(RecoveryHandler recoveryHandler,String message) {
        recoveryHandler.logRecovery(message);
    }

    public static void logObject(RecoveryHandler recoveryHandler, Object data) {
        recoveryHandler.logObjectValue(data);
    }

    public static void handleInterruptedFrom(RecoveryHandler recoveryHandler,RecoveryResponseHandler callback, TransactionResult result, TransactionReceipt merchantReceipt, TransactionReceipt customerReceipt) {
        recoveryHandler.handleInterrupted(callback, result, merchantReceipt, customerReceipt);
    }

    public static void finalizeFrom(RecoveryHandler recoveryHandler,RecoveryResponseHandler callback, TransactionResult result, TransactionReceipt merchantReceipt, TransactionReceipt customerReceipt){
        recoveryHandler.finalizeResult(callback, result, merchantReceipt, customerReceipt);
    }

    public static void handleErrorFrom(RecoveryHandler recoveryHandler, RecoveryResponseHandler callback, Error error, TransactionReceipt merchantReceipt, TransactionReceipt customerReceipt) {
        recoveryHandler.handleError(callback, error, merchantReceipt, customerReceipt);
    }

    public static boolean checkFailedState(RecoveryHandler recoveryHandler,Error error){
        return recoveryHandler.isFailedState(error);
    }
}
