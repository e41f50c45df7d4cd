/*
 * Static entry point that wraps caller-supplied callbacks in new history or report API objects and
 * builds filters for them; each call returns a new instance, so nothing is shared between calls.
 */
package com.calderex.transactionhistory.facade;

public class ThsFactory {

    public static ThsFacade$ThsApi getHistoryApi(ThsFacade$ThsCallback thsCallback) {
        return new ThsHistoryApi(thsCallback);
    }

    public static ThsFacade$ThsReportApi getReportApi(ThsFacade$ThsReportCallback reportCallback) {
        return new ThsReportApi(reportCallback);
    }

    /**
     * Both methods return the ThsFacade$ThsFilter interface type, hiding the concrete range and
     * value classes from callers.
     */
    public static class FilterFactory{

        public static ThsFacade$ThsFilter getFilterWithRange(String dataId, String lowerLimit, String upperLimit) {
            return new ThsHistoryFilterWithRange(dataId, lowerLimit, upperLimit);
        }

        public static ThsFacade$ThsFilter getFilterWithValue(String dataId, String value) {
            return new ThsHistoryFilterWithValue(dataId, value);
        }

    }
}
