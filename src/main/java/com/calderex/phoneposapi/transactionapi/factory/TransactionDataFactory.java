/*
 * Builds the request and response objects that pass between callers and the MAPI wrappers. The
 * request builders produce payment, refund and reversal TransactionRequests through one private
 * constructor call. The response builders sort MAPI errors and results into SUCCESS, FAILURE,
 * UNKNOWN, RECOVERY_REQUIRED or ANOTHER_OPERATION_IN_PROGRESS, and convert the MAPI result through
 * TransactionResultFactory. Every method is static and no state is kept between calls.
 */
package com.calderex.phoneposapi.transactionapi.factory;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;
import com.calderex.phoneposapi.transactionapi.data.Money;
import com.calderex.phoneposapi.transactionapi.data.TransactionApiErrorResponse;
import com.calderex.phoneposapi.transactionapi.data.TransactionReceipt;
import com.calderex.phoneposapi.transactionapi.data.TransactionRequest;
import com.calderex.phoneposapi.transactionapi.data.TransactionResponse;
import com.calderex.phoneposapi.transactionapi.data.TransactionResult;
import com.calderex.phoneposapi.transactionapi.data.TransactionStatus;
import com.calderex.phoneposapi.transactionapi.data.TransactionType;

import eu.elnerex.mapi.core.MAPIError;
import eu.elnerex.mapi.core.api.response.result.Error;
import eu.elnerex.mapi.core.payment.PaymentResult;
import eu.elnerex.mapi.core.requests.ResultState;

public class TransactionDataFactory {
    /**
     * Class.toString() yields "class " followed by the fully qualified name, not the simple name.
     * The tag is used only by the cast-fallback warning.
     */
    private static final String TAG = TransactionDataFactory.class.toString();

    /**
     * Keeps the response's own status, so a SUCCESS response converted here is still SUCCESS
     * inside the error object. A null response throws NullPointerException.
     */
    public static TransactionApiErrorResponse convertToTransactionError(final TransactionResponse response) {
        return new TransactionApiErrorResponse(response.getTransactionStatus(), response.getMerchantReceipt(),
                response.getCustomerReceipt(), response.getTransactionResult());
    }

    /**
     * Payment with no additional host data; it delegates to the overload below.
     */
    public static TransactionRequest getPaymentData(final @NonNull Money money) {
        return getPaymentData(money, null);
    }

    /**
     * Payments carry no transaction id and no reversal reference. additionalHostData is passed
     * through unchanged and may be null.
     */
    public static TransactionRequest getPaymentData(final @NonNull Money money, final String additionalHostData) {
        return getTransactionRequest(TransactionType.PAYMENT, money, null, additionalHostData, null);
    }

    /**
     * Refunds send the reference twice: raw as reversalRefId and encoded as JSON host data. A null
     * reference gives null host data, while a non-numeric reference throws NumberFormatException
     * before any request is built.
     */
    public static TransactionRequest getRefundData(final @NonNull Money money, final String reversalRefId) {

        final String additionalHostData = getAdditionalHostDataFromReference(reversalRefId);

        return getTransactionRequest(TransactionType.REFUND, money, null, additionalHostData, reversalRefId);
    }

    /**
     * Reversal with no additional host data; it delegates to the overload below.
     */
    public static TransactionRequest getReversalData(final @NonNull String reversalRefId) {
        return getReversalData(reversalRefId, null);
    }

    /**
     * Reversals pass a null amount, unlike payments and refunds, whose Money argument is marked
     * NonNull.
     */
    public static TransactionRequest getReversalData(final @NonNull String reversalRefId, final String additionalHostData) {
        return getTransactionRequest(TransactionType.REVERSAL, null, null, additionalHostData, reversalRefId);
    }

    /**
     * The status is always FAILURE whatever the result contains; the caller supplies a
     * TransactionResult that has already been converted.
     */
    public static TransactionApiErrorResponse getRecoverErrorForInterrupted(final TransactionResult transactionResult,
                                                                            final TransactionReceipt merchantReceipt,
                                                                            final TransactionReceipt customerReceipt) {
        return new TransactionApiErrorResponse(TransactionStatus.FAILURE, merchantReceipt, customerReceipt, transactionResult);
    }

    /**
     * The status is always UNKNOWN. Unlike convertToTransactionResponse, the error is not
     * inspected, and a null error gives a null result instead of a NullPointerException.
     */
    public static TransactionApiErrorResponse getUnknownRecoveryResult(final Error error,
                                                                       final TransactionReceipt merchantReceipt,
                                                                       final TransactionReceipt customerReceipt) {
        return new TransactionApiErrorResponse(TransactionStatus.UNKNOWN, merchantReceipt, customerReceipt, tryToCastErrorResultToTransactionResultAndTransform(error));
    }

    /**
     * UNKNOWN is chosen for TERMINAL_CONNECTION_LOST, for RESPONSE_TIMEOUT, for PAYMENT_ERROR with
     * state TIMED_OUT and no PaymentResult answer code, and for a COMMUNICATION_ERROR result
     * state. Everything else is FAILURE. A null mapiError always gives FAILURE, because the first
     * check short-circuits. Example: PAYMENT_ERROR with TIMED_OUT and answer code "05" is FAILURE
     * because a code is present. If mapiError is non-null and is not one of the first two values,
     * error.result() must be non-null.
     */
    public static TransactionApiErrorResponse convertToTransactionResponse(final Error error,
                                                                           final TransactionReceipt merchantReceipt,
                                                                           final TransactionReceipt customerReceipt) {

        // Lost connection, timeouts without an answer code and communication errors leave the outcome unknown
        return error.mapiError() != null &&
                (error.mapiError() == MAPIError.TERMINAL_CONNECTION_LOST ||
                        error.mapiError() == MAPIError.RESPONSE_TIMEOUT ||
                        (error.mapiError() == MAPIError.PAYMENT_ERROR
                                && ResultState.TIMED_OUT.equals(error.result().state())
                                && !(error.result() instanceof PaymentResult &&
                                ((PaymentResult) error.result()).answerCode() != null)
                        ) ||
                        ResultState.COMMUNICATION_ERROR.equals(error.result().state())) ?

                new TransactionApiErrorResponse(
                        TransactionStatus.UNKNOWN,
                        merchantReceipt,
                        customerReceipt,
                        tryToCastErrorResultToTransactionResultAndTransform(error)) :
                new TransactionApiErrorResponse(
                        TransactionStatus.FAILURE,
                        merchantReceipt,
                        customerReceipt,
                        tryToCastErrorResultToTransactionResultAndTransform(error));
    }

    /**
     * SUCCESS requires a non-null result, state SUCCESS and an answer code that parses to zero, so
     * "0" and "00" succeed. A code of "05", a missing or non-numeric code, or a null result gives
     * FAILURE. The result object is kept in the response even on failure.
     */
    public static TransactionResponse convertToTransactionResponse(final TransactionResult result,
                                                                   final TransactionReceipt merchantReceipt,
                                                                   final TransactionReceipt customerReceipt) {
        return result != null && ResultState.SUCCESS.equals(result.getState()) && isResultSuccess(result.getAnswerCode()) ?
                new TransactionResponse(TransactionStatus.SUCCESS, merchantReceipt, customerReceipt, result) :
                new TransactionResponse(TransactionStatus.FAILURE, merchantReceipt, customerReceipt, result);
    }

    /**
     * Carries only the RECOVERY_REQUIRED status; the receipts and the result are null, so callers
     * must not expect them.
     */
    public static TransactionApiErrorResponse provideErrorForUnresolvedTransaction() {
        return new TransactionApiErrorResponse(TransactionStatus.RECOVERY_REQUIRED, null, null, null);
    }

    /**
     * Has the same shape as above, with the status ANOTHER_OPERATION_IN_PROGRESS and no receipts
     * or result.
     */
    public static TransactionApiErrorResponse provideErrorForOngoingOperation() {
        return new TransactionApiErrorResponse(TransactionStatus.ANOTHER_OPERATION_IN_PROGRESS, null, null, null);
    }

    /**
     * The single point where requests are constructed. The last constructor argument is always
     * null here, and every caller in this class passes a null transactionId.
     */
    private static TransactionRequest getTransactionRequest(final TransactionType transactionType, final Money amount,
                                                            final String transactionId, final String additionalData, final String reversalRefId) {

        return new TransactionRequest(transactionType, amount, transactionId, additionalData, reversalRefId, null);
    }

    /**
     * Encodes the reference as JSON with Gson; for example, "1234" becomes {"refNumber":1234}.
     */
    private static String getAdditionalHostDataFromReference(final String reversalRefId) {
        // A null reference means no host data at all, so the refund carries a null additionalData.
        if (reversalRefId == null) return null;

        HostAdditionalData hostAdditionalData = new HostAdditionalData();

        // parseInt throws NumberFormatException for " 12", "12a" or values beyond int range.
        // Because the field is an int, leading zeros are lost: "007" is sent as 7.
        hostAdditionalData.refNumber = Integer.parseInt(reversalRefId);

        // A new Gson is built on each call; it writes the public field under its SerializedName
        // key.
        final Gson gson = new GsonBuilder().create();

        return gson.toJson(hostAdditionalData);
    }

    /**
     * Any exception, from a null code, non-numeric text or an out-of-range number, counts as not
     * successful. Only a value that parses to exactly 0 returns true, so "-0" also counts as
     * success.
     */
    private static boolean isResultSuccess(final String answerCode) {
        boolean result = false;
        try {
            if (Integer.parseInt(answerCode) == 0) result = true;
        } catch (final Exception skip) {
        }

        return result;
    }

    /**
     * Tries the fuller PaymentResult conversion first and falls back to the shared Result fields
     * when the error's result is some other Result type.
     */
    public static TransactionResult tryToCastErrorResultToTransactionResultAndTransform(final Error error) {
        TransactionResult transactionResult = null;

        // Checked after the local is initialised; a null error skips both conversions.
        if (error == null) return null;

        // A null result casts without error and transformFromPaymentResult then returns null, so
        // the fallback is not reached in that case.
        try {
            transactionResult = TransactionResultFactory.transformFromPaymentResult((PaymentResult) error.result());
        } catch (final ClassCastException e) {
            // Logged at warning level each time an error carries a result that is not a
            // PaymentResult.
            Log.w(TAG, "Could not cast Result to PaymentResult, falling back to base class");
            // Only the shared Result fields are filled; payment fields such as the answer code
            // stay unset.
            transactionResult = TransactionResultFactory.transformFromResult(error.result());
        }

        return transactionResult;
    }

    /**
     * JSON shape for refund host data. The private constructor means instances can be created only
     * from within TransactionDataFactory.
     */
    public static class HostAdditionalData {

        /**
         * The explicit name fixes the JSON key as refNumber even if the Java field is renamed.
         */
        @SerializedName("refNumber")
        public int refNumber;

        private HostAdditionalData() {
        }
    }
}
