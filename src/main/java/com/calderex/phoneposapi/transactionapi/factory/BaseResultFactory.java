/*
 * Converts a MAPI Result into this library's BaseResult, and wraps that result in a
 * PeriodClosingResult for period closing. Both methods turn a null input into null rather than
 * throwing. The fields copied here are the same ones
 * TransactionResultFactory.getBuilderWithResultPrefilled copies, so a field added to Result
 * reaches callers only if both lists are updated.
 */
package com.calderex.phoneposapi.transactionapi.factory;

import com.calderex.phoneposapi.transactionapi.data.BaseResult;
import com.calderex.phoneposapi.transactionapi.data.PeriodClosingResult;

import eu.elnerex.mapi.core.Result;

public class BaseResultFactory {

    /**
     * The name describes the input; the output is a PeriodClosingResult wrapping the BaseResult
     * from transformFromResult. Because the outer check already excludes null, the inner call
     * always receives a non-null Result.
     */
    public static PeriodClosingResult transformFromBaseResult(final Result baseResult) {
        return baseResult == null ?
                null :
                new PeriodClosingResult(transformFromResult(baseResult));
    }

    /**
     * Copies each Result accessor one to one into the builder. Values pass through exactly as
     * returned, with no conversion and no defaults.
     */
    public static BaseResult transformFromResult(final Result source) {
        return source == null ?
                null :
                new BaseResult.BaseResultBuilder()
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
                        .setCashbackPossible(source.cashbackPossible())
                        .createBaseResult();
    }


}
