/*
 * Converts library results into TransactionResult through a single builder. baseBuilder copies the
 * eighteen fields that every Result has. fromPaymentResult adds the payment-specific fields such
 * as STAN, amount, card and answer code, while fromResult builds from the base fields alone. Both
 * public methods return null for null input.
 */
package com.calderex.phoneposapi.transactionapi.factory;

import com.calderex.phoneposapi.transactionapi.data.TransactionResult;

import eu.elnerex.mapi.core.Result;
import eu.elnerex.mapi.core.payment.PaymentResult;

public class TransactionResultMapper {

    /**
     * Shared by both public methods so that the base fields are mapped the same way. It
     * dereferences result, so callers must check for null first, as both do.
     */
    private static TransactionResult.TransactionResultBuilder baseBuilder(Result result) {
        return new TransactionResult.TransactionResultBuilder()
                .setState(result.state())
                .setErrorCode(result.errorCode())
                .setErrorText(result.errorText())
                .setTransactionOverview(result.transactionOverview())
                .setTerminalId(result.terminalId())
                .setTerminalConfiguration(result.terminalConfiguration())
                .setOamServerApplications(result.oamServerApplications())
                .setCardCircuits(result.cardCircuits())
                .setRequestTypes(result.requestTypes())
                .setReconciliationResponse(result.reconciliationResponse())
                .setTransactionDeclineInformation(result.transactionDeclineInformation())
                .setPaymentAuthenticationDetails(result.paymentAuthenticationDetails())
                .setTrackingToken(result.trackingToken())
                .setPasswordLevel(result.passwordLevel())
                .setPasswordCheck(result.passwordCheck())
                .setOpenPreAuthorisations(result.openPreAuthorisations())
                .setElmeVersionInfo(result.elmeVersionInfo())
                .setCashbackPossible(result.cashbackPossible());
    }

    /**
     * Passes the same object to baseBuilder, since a PaymentResult is also a Result, then adds
     * seventeen payment getters on top. Values are copied as they are, including the eReceipt URL
     * from eReceiptUrl().
     */
    public static TransactionResult fromPaymentResult(PaymentResult paymentResult) {
        if (paymentResult == null) return null;
        return baseBuilder(paymentResult)
                .setPaymentSTAN(paymentResult.getPaymentSTAN())
                .setAmount(paymentResult.getAmount())
                .setTimestamp(paymentResult.getTimestamp())
                .setAcquirerId(paymentResult.getAcquirerId())
                .setRequestId(paymentResult.getRequestId())
                .setCard(paymentResult.getCard())
                .setReceiptNumber(paymentResult.getReceiptNumber())
                .setMerchantId(paymentResult.getMerchantId())
                .setCardHolderAuthentication(paymentResult.getCardHolderAuthentication())
                .setAuthorisationType(paymentResult.getAuthorisationType())
                .setApprovalCode(paymentResult.getApprovalCode())
                .setActionCode(paymentResult.getActionCode())
                .setReturnCode(paymentResult.getReturnCode())
                .setAnswerCode(paymentResult.getAnswerCode())
                .setWorkstationId(paymentResult.getWorkstationId())
                .setTrxReferenceNumber(paymentResult.getTrxReferenceNumber())
                .seteReceiptUrl(paymentResult.eReceiptUrl())
                .createTransactionResult();
    }

    /**
     * Fallback that TransactionResponseFactory uses when a Result is not a PaymentResult. Payment
     * fields, including the answer code, are left at the builder's defaults.
     */
    public static TransactionResult fromResult(Result result) {
        if (result == null) return null;
        return baseBuilder(result).createTransactionResult();
    }

}
