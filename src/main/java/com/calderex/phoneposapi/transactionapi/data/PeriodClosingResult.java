/*
 * Carries the outcome of a period closing: it copies every field of an existing BaseResult through
 * the superclass constructor and adds a merchant receipt.
 */
package com.calderex.phoneposapi.transactionapi.data;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PeriodClosingResult extends BaseResult {
    /**
     * The constructor leaves this null, so callers fill it in afterwards with the generated
     * setter.
     */
    private TransactionReceipt merchantReceipt;

    public PeriodClosingResult(BaseResult baseResult) {
        super(baseResult.state, baseResult.errorCode, baseResult.errorText, baseResult.transactionOverview, baseResult.terminalId, baseResult.terminalConfiguration, baseResult.oamServerApplications, baseResult.cardCircuits, baseResult.requestTypes, baseResult.reconciliationResponse, baseResult.transactionDeclineInformation, baseResult.paymentAuthenticationDetails, baseResult.trackingToken, baseResult.passwordLevel, baseResult.passwordCheck, baseResult.openPreAuthorisations, baseResult.elmeVersionInfo, baseResult.cashbackPossible);
    }
}
