/*
 * Receives history results, each record as a string-to-string map plus startPoint and total count,
 * or the failure exception.
 */
package com.calderex.transactionhistory.facade;

import java.util.List;
import java.util.Map;

public interface ThsFacade$ThsCallback {

    void onSuccess(List<Map<String,String>> records, int startPoint, int totalCount);

    void onFailed(Exception e);
}
