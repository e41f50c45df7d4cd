/*
 * Receives a report split into three string maps, headers, details and sum-ups, or else the
 * exception when it fails.
 */
package com.calderex.transactionhistory.facade;

import java.util.Map;

public interface ThsFacade$ThsReportCallback {

    void onSuccess(Map<String,String> headers,
                          Map<String, String> details,
                          Map<String, String> sumUps);

    void onFailed(Exception e);
}
