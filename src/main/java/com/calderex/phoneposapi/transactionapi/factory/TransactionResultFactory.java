/*
 * Converts MAPI results into TransactionResult. Both public methods share
 * getBuilderWithResultPrefilled for the fields every Result has. The PaymentResult variant then
 * adds the payment-specific fields, including the answer code that TransactionDataFactory checks
 * for success. A plain Result leaves those payment fields at the builder's defaults, and a null
 * input gives null from either method.
 */
package com.calderex.phoneposapi.transactionapi.factory;

import com.calderex.phoneposapi.transactionapi.data.TransactionResult;

import eu.elnerex.mapi.core.Result;
import eu.elnerex.mapi.core.payment.PaymentResult;

public class TransactionResultFactory {

    /**
     * Serves as TransactionDataFactory's fallback when an error's result is not a PaymentResult;
     * only the shared fields are filled.
     */
    public static TransactionResult transformFromResult(final Result baseResult) {
        return baseResult == null ?
                null :
                getBuilderWithResultPrefilled(baseResult)
                        .createTransactionResult();
    }

    /**
     * The answer code copied here is what TransactionDataFactory.isResultSuccess parses. Without
     * it, every result passed to convertToTransactionResponse would come out as FAILURE.
     */
    public static TransactionResult transformFromPaymentResult(final PaymentResult source) {
        return source == null ?
                null :
                getBuilderWithResultPrefilled(source)
                        .setPaymentSTAN(source.getPaymentSTAN())
                        .setAmount(source.getAmount())
                        .setTimestamp(source.getTimestamp())
                        .setAcquirerId(source.getAcquirerId())
                        .setRequestId(source.getRequestId())
                        .setCard(source.getCard())
                        .setReceiptNumber(source.getReceiptNumber())
                        .setMerchantId(source.getMerchantId())
                        .setCardHolderAuthentication(source.getCardHolderAuthentication())
                        .setAuthorisationType(source.getAuthorisationType())
                        .setApprovalCode(source.getApprovalCode())
                        .setActionCode(source.getActionCode())
                        .setReturnCode(source.getReturnCode())
                        .setAnswerCode(source.getAnswerCode())
                        .setWorkstationId(source.getWorkstationId())
                        .setTrxReferenceNumber(source.getTrxReferenceNumber())
                        .seteReceiptUrl(source.eReceiptUrl())
                        .createTransactionResult();
    }

    /**
     * Returns the builder unfinished so callers can add fields before createTransactionResult.
     * source must be non-null, which both public methods check first. The fields set here match
     * BaseResultFactory.transformFromResult one for one.
     */
    private static TransactionResult.TransactionResultBuilder getBuilderWithResultPrefilled(final Result source) {
        return new TransactionResult.TransactionResultBuilder()
                .setState(source.state())
                .setErrorCode(source.errorCode())
                .setErrorText(source.errorText())
                .setTransactionOverview(source.transactionOverview())
                .setTerminalId(source.terminalId())
                .setTerminalConfiguration(source.terminalConfiguration())
                .setOamServerApplications(source.oamServerApplications())
                .setCardCircuits(source.cardCircuits())
                .setRequestTypes(source.requestTypes())
                .setReconciliationResponse(source.reconciliationResponse())
                .setTransactionDeclineInformation(source.transactionDeclineInformation())
                .setPaymentAuthenticationDetails(source.paymentAuthenticationDetails())
                .setTrackingToken(source.trackingToken())
                .setPasswordLevel(source.passwordLevel())
                .setPasswordCheck(source.passwordCheck())
                .setOpenPreAuthorisations(source.openPreAuthorisations())
                .setElmeVersionInfo(source.elmeVersionInfo())
                .setCashbackPossible(source.cashbackPossible());
    }

}
