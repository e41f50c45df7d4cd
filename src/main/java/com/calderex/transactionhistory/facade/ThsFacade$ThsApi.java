/*
 * Contract for fetching history records from startPoint under a list of filters, given an Android
 * Context.
 */
package com.calderex.transactionhistory.facade;

import android.content.Context;

import java.util.List;

public interface ThsFacade$ThsApi {

    void retrieveData(List<ThsFacade$ThsFilter> filters, int startPoint, Context mContext);

}
