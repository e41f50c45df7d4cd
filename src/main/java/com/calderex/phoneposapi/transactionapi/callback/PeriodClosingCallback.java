/*
 * Reports a period closing: success carries a PeriodClosingResult built by BaseResultFactory from
 * a MAPI Result, and failure passes the MAPI Error unchanged.
 */
package com.calderex.phoneposapi.transactionapi.callback;

import com.calderex.phoneposapi.transactionapi.data.PeriodClosingResult;

import eu.elnerex.mapi.core.api.response.result.Error;

public interface PeriodClosingCallback {

    void onPeriodClosedSuccessfully(final PeriodClosingResult periodClosingResult);

    void onPeriodClosedError(final Error error);

}
