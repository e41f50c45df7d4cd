/*
 * Builds the transaction requests for the payment library and turns its results and errors into
 * API responses. Every request builder ends in newTransactionRequest: payment tips are normalised
 * first, and refund STANs can be wrapped as a JSON reference. For responses, success needs a
 * SUCCESS state plus a zero answer code. Error paths go through statusFromError, which chooses
 * UNKNOWN or failed, and library Results are converted with TransactionResultMapper. All members
 * are static.
 */
package com.calderex.phoneposapi.transactionapi.factory;

import com.calderex.phoneposapi.logging.GarnoMexApiLogging;
import com.calderex.phoneposapi.personalisationapi.constants.TerminalErrorMessage;
import com.calderex.phoneposapi.personalisationapi.constants.TerminalState;
import com.calderex.phoneposapi.transactionapi.data.FailureReason;
import com.calderex.phoneposapi.transactionapi.data.Money;
import com.calderex.phoneposapi.transactionapi.data.TipType;
import com.calderex.phoneposapi.transactionapi.data.TransactionApiErrorResponse;
import com.calderex.phoneposapi.transactionapi.data.TransactionReceipt;
import com.calderex.phoneposapi.transactionapi.data.TransactionRequest;
import com.calderex.phoneposapi.transactionapi.data.TransactionResponse;
import com.calderex.phoneposapi.transactionapi.data.TransactionResult;
import com.calderex.phoneposapi.transactionapi.data.TransactionStatus;
import com.calderex.phoneposapi.transactionapi.data.TransactionType;

import eu.elnerex.mapi.core.MAPIError;
import eu.elnerex.mapi.core.Result;
import eu.elnerex.mapi.core.api.response.result.Error;
import eu.elnerex.mapi.core.payment.PaymentResult;
import eu.elnerex.mapi.core.requests.ResultState;

import formatting.JsonFormatter;

import java.math.BigDecimal;

public class TransactionResponseFactory {

    /**
     * Class.toString() gives "class" followed by the fully qualified name, and that text is the
     * log tag.
     */
    private static final String logTag = TransactionResponseFactory.class.toString();
    /**
     * Copies the status, both receipts and the result from an already-built response, without
     * deciding the status again.
     */
    public static TransactionApiErrorResponse toErrorResponse(TransactionResponse transactionResponse) {
        return new TransactionApiErrorResponse(transactionResponse.getTransactionStatus(), transactionResponse.getMerchantReceipt(), transactionResponse.getCustomerReceipt(), transactionResponse.getTransactionResult());
    }

    /**
     * Unlike unknownResponse, the status here is derived from the error, so it may be UNKNOWN or
     * failed.
     */
    public static TransactionApiErrorResponse errorResponse(Error error, TransactionReceipt merchantReceipt, TransactionReceipt customerReceipt) {
        TransactionStatus transactionStatus = statusFromError(error);
        return new TransactionApiErrorResponse(transactionStatus, merchantReceipt, customerReceipt, toTransactionResult(error));
    }

    public static TransactionResponse toResponse(TransactionResult paymentResult, TransactionReceipt merchantReceipt, TransactionReceipt customerReceipt) {
        TransactionStatus transactionStatus;

        // Success needs all three conditions: a result, state SUCCESS, and an answer code that
        // parses to 0. For example, state SUCCESS with answer code "05" falls to the failed
        // branch.
        if (paymentResult != null && ResultState.SUCCESS.equals(paymentResult.getState()) && isSuccessAnswerCode(paymentResult.getAnswerCode())) {
            transactionStatus = TransactionStatus.getDefaultSuccessfulState();
        } else {
            transactionStatus = TransactionStatus.getDefaultFailedState();
        }
        // The answer code is attached in both branches, so a failed status still carries the
        // result's code.
        if (paymentResult != null) {
            transactionStatus.setAnswerCode(paymentResult.getAnswerCode());
        }
        return new TransactionResponse(transactionStatus, merchantReceipt, customerReceipt, paymentResult);
    }

    /**
     * Holder that exists only to be serialized. SerializedName fixes its JSON key as refNumber.
     */
    public static class RefNumberHolder {
        @com.google.gson.annotations.SerializedName("refNumber")
        public int refNumber;

        private RefNumberHolder() {}
    }

    /**
     * Parses the STAN as an int, so leading zeros vanish: "000123" becomes 123, which
     * JsonFormatter then serializes as an object with a refNumber key. Non-numeric or out-of-range
     * text throws NumberFormatException, and null returns null.
     */
    private static String serializeRefNumber(String refNumberStr) {
        if (refNumberStr == null) {
            return null;
        }
        RefNumberHolder refNumber = new RefNumberHolder();
        refNumber.refNumber = Integer.parseInt(refNumberStr);
        return JsonFormatter.serialize(refNumber);
    }

    public static TransactionRequest paymentRequest(Money amount) {
        return buildPaymentRequest(amount, null, null, null);
    }

    public static TransactionRequest paymentRequestWithReference(Money amount, String referenceNumber) {
        return buildPaymentRequest(amount, null, null, referenceNumber);
    }

    /**
     * SPECIFIED_AFTER_PAYMENT replaces any entered tip with 0.00 in the amount's currency, which
     * needs a non-null amount. NONE drops the tip. Otherwise a tip that is zero in value is
     * dropped, and any other tip is kept, even when tipType is null. compareTo ignores scale, so
     * 0, 0.0 and 0.00 all count as zero.
     */
    public static TransactionRequest buildPaymentRequest(Money amount, Money tipEntered, TipType tipType, String referenceNumber) {
        if (tipType == TipType.SPECIFIED_AFTER_PAYMENT) { // tip follows after payment, so a zero tip is sent
            tipEntered = new Money(new BigDecimal("0.00"), amount.getCurrency());
        } else if (tipType == TipType.NONE ||
                (tipEntered != null && new BigDecimal(0).compareTo(tipEntered.getAmount()) == 0)) { // don't send tip if there is none or its amount is zero
            tipEntered = null;
        }
        return newTransactionRequest(TransactionType.PAYMENT, amount, null, referenceNumber, null, tipEntered);
    }

    public static TransactionRequest preAuthorisationRequest(Money amount, String referenceNumber) {
        return newTransactionRequest(TransactionType.PREAUTHORIZATION, amount, null, referenceNumber, null, null);
    }

    /**
     * Always reports the default failed state, whatever the result's own state, and copies the
     * answer code when a result is present.
     */
    public static TransactionApiErrorResponse failedResponse(TransactionResult paymentResult, TransactionReceipt merchantReceipt, TransactionReceipt customerReceipt) {
        TransactionStatus transactionStatus = TransactionStatus.getDefaultFailedState();
        if (paymentResult != null) {
            transactionStatus.setAnswerCode(paymentResult.getAnswerCode());
        }
        return new TransactionApiErrorResponse(transactionStatus, merchantReceipt, customerReceipt, paymentResult);
    }

    /**
     * The serialized refNumber JSON goes into the referenceNumber slot, while the raw STAN is also
     * passed on unchanged as originalReplyStan.
     */
    public static TransactionRequest refundRequest(Money amount, String originalReplyStan) {
        String refNumberStr = serializeRefNumber(originalReplyStan);
        return newTransactionRequest(TransactionType.REFUND, amount, null, refNumberStr, originalReplyStan, null);
    }

    public static TransactionRequest refundRequestByReference(Money amount, String originalReplyStan, String referenceNumber) {
        return newTransactionRequest(TransactionType.REFUND, amount, null, referenceNumber, originalReplyStan, null);
    }

    public static TransactionRequest reversalRequest(String originalReplyStan) {
        return reversalRequestWithReference(originalReplyStan, null);
    }

    /**
     * Reversals send no amount; only the original STAN and the optional reference identify what to
     * undo.
     */
    public static TransactionRequest reversalRequestWithReference(String originalReplyStan, String referenceNumber) {
        return newTransactionRequest(TransactionType.REVERSAL, null, null, referenceNumber, originalReplyStan, null);
    }

    /**
     * Every caller in this file passes null for refNumber. The two similar string slots differ
     * only by position, so argument order matters.
     */
    private static TransactionRequest newTransactionRequest(TransactionType transactionType, Money amount, String refNumber, String referenceNumber, String originalReplyStan, Money tipEntered) {

        return new TransactionRequest(transactionType, amount, refNumber, referenceNumber, originalReplyStan, tipEntered);
    }

    private static TransactionStatus statusFromError(Error error) {
        TransactionStatus transactionStatus;
        // If any of these cases we cannot know what happened to the transaction, so return UNKNOWN state
        if (error.mapiError() != null && (error.mapiError() == MAPIError.TERMINAL_CONNECTION_LOST
                || error.mapiError() == MAPIError.RESPONSE_TIMEOUT
                || error.mapiError() == MAPIError.CUSTOMER_SIGNATURE_NOT_PROVIDED
                || error.mapiError() == MAPIError.PAYMENT_ERROR
                && ResultState.TIMED_OUT.equals(error.result().state())
                && (!(error.result() instanceof PaymentResult) || ((PaymentResult) error.result()).answerCode() == null)
                || error.result() != null
                && error.result().state() != null
                && ResultState.COMMUNICATION_ERROR.equals(error.result().state()))) {
            // By operator precedence, UNKNOWN needs a non-null mapiError plus one of these:
            // connection lost, response timeout, missing signature, PAYMENT_ERROR with a TIMED_OUT
            // result that lacks a payment answer code, or a result whose state is
            // COMMUNICATION_ERROR.
            transactionStatus = TransactionStatus.getDefaultUnknownState();
        } else {
            transactionStatus = TransactionStatus.getDefaultFailedState();
        }
        // The answer code is kept even for an UNKNOWN status; a result that is not a PaymentResult
        // adds no code.
        if (error.result() != null && error.result() instanceof PaymentResult) {
            transactionStatus.setAnswerCode(((PaymentResult) error.result()).getAnswerCode());
        }
        return transactionStatus;
    }

    /**
     * Always uses the UNKNOWN status constant and sets no answer code, unlike errorResponse.
     */
    public static TransactionApiErrorResponse unknownResponse(Error error, TransactionReceipt merchantReceipt, TransactionReceipt customerReceipt) {
        return new TransactionApiErrorResponse(TransactionStatus.UNKNOWN, merchantReceipt, customerReceipt, toTransactionResult(error));
    }

    /**
     * Any text that parses to zero counts, such as "0", "00" or "-0". Null, empty or non-numeric
     * codes throw inside the try and yield false.
     */
    private static boolean isSuccessAnswerCode(String answerCode) {
        try {
            if (Integer.parseInt(answerCode) == 0)
                return true;
        } catch(Exception exception) {
            // ignore
        }
        return false;
    }

    public static TransactionApiErrorResponse incorrectPaymentDataResponse() {
        TransactionStatus transactionStatus = TransactionStatus.getDefaultFailedState();
        transactionStatus.setReason(FailureReason.INCORRECT_PAYMENT_DATA);
        return new TransactionApiErrorResponse(transactionStatus, null, null, null);
    }

    /**
     * Only SESSION_EXPIRED gets its own reason; every other internal error becomes
     * TERMINAL_NOT_OPERATIONAL. No receipts or result are attached.
     */
    public static TransactionApiErrorResponse terminalErrorResponse(TerminalState state, TerminalErrorMessage terminalErrorMessage) {
        TransactionStatus transactionStatus = TransactionStatus.getDefaultFailedState();
        if (terminalErrorMessage.getReason() == TerminalErrorMessage.InternalError.SESSION_EXPIRED) {
            transactionStatus.setReason(FailureReason.SESSION_EXPIRED);
        } else {
            transactionStatus.setReason(FailureReason.TERMINAL_NOT_OPERATIONAL);
        }
        return new TransactionApiErrorResponse(transactionStatus, null, null, null);
    }

    public static TransactionApiErrorResponse anotherOperationInProgressResponse() {
        return new TransactionApiErrorResponse(TransactionStatus.ANOTHER_OPERATION_IN_PROGRESS, null, null, null);
    }

    public static TransactionApiErrorResponse recoveryRequiredResponse() {
        return new TransactionApiErrorResponse(TransactionStatus.RECOVERY_REQUIRED, null, null, null);
    }

    /**
     * Tries the payment-specific mapping first. A Result that is not a PaymentResult throws
     * ClassCastException, which is logged and answered with the base fields only. A null result
     * casts without error and maps to null.
     */
    public static TransactionResult toTransactionResult(Error error) {
        if (error == null) {
            return null;
        }
        try {
            Result result = error.result();
            return TransactionResultMapper.fromPaymentResult((PaymentResult)result);
        }
        catch (ClassCastException e) {
            GarnoMexApiLogging.log(logTag, "Could not cast Result to PaymentResult, falling back to base class");
            return TransactionResultMapper.fromResult(error.result());
        }
    }

}
