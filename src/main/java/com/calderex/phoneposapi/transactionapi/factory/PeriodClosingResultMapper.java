/*
 * Turns a library Result into this API's result types. toBaseResult copies every shared field
 * one-to-one into a BaseResult through its builder, and toPeriodClosingResult wraps that
 * BaseResult in a new PeriodClosingResult. Both methods are static, and both map a null input to
 * null instead of failing.
 */
package com.calderex.phoneposapi.transactionapi.factory;

import com.calderex.phoneposapi.transactionapi.data.BaseResult;
import com.calderex.phoneposapi.transactionapi.data.PeriodClosingResult;

import eu.elnerex.mapi.core.Result;

public class PeriodClosingResultMapper {

    private PeriodClosingResultMapper() {
        // all static methods
    }

    /**
     * Checks for null itself, so a null Result gives null rather than a PeriodClosingResult
     * wrapping a null base.
     */
    public static PeriodClosingResult toPeriodClosingResult(Result result) {
        if (result == null) return null;
        return new PeriodClosingResult(toBaseResult(result));
    }

    /**
     * Values pass through unchanged, with no defaulting. TransactionResultMapper.baseBuilder
     * copies the same eighteen fields, so the two lists have to stay in step when Result gains a
     * field.
     */
    public static BaseResult toBaseResult(Result result) {
        if (result == null) return null;
        return BaseResult.builder()
                .withState(result.state())
                .withErrorCode(result.errorCode())
                .withErrorText(result.errorText())
                .withTransactionOverview(result.transactionOverview())
                .withTerminalId(result.terminalId())
                .withTerminalConfiguration(result.terminalConfiguration())
                .withOamServerApplications(result.oamServerApplications())
                .withCardCircuits(result.cardCircuits())
                .withRequestTypes(result.requestTypes())
                .withReconciliationResponse(result.reconciliationResponse())
                .withTransactionDeclineInformation(result.transactionDeclineInformation())
                .withPaymentAuthenticationDetails(result.paymentAuthenticationDetails())
                .withTrackingToken(result.trackingToken())
                .withPasswordLevel(result.passwordLevel())
                .withPasswordCheck(result.passwordCheck())
                .withOpenPreAuthorisations(result.openPreAuthorisations())
                .withElmeVersionInfo(result.elmeVersionInfo())
                .withCashbackPossible(result.cashbackPossible())
                .build();
    }

}
