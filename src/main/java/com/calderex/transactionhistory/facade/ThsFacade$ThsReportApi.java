/*
 * Contract for requesting a report by its id, given an Android Context.
 */
package com.calderex.transactionhistory.facade;

import android.content.Context;

public interface ThsFacade$ThsReportApi {

    void provideReport(String id, Context mContext);
}
