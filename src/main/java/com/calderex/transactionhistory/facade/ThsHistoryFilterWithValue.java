/*
 * Its two fields become the JSON keys dataId and value when ThsHistoryApi sends the filter list.
 * toString gives a form such as "id = 5" for logs.
 */
package com.calderex.transactionhistory.facade;

/**
 * Keeps the records whose dataId value equals the value. Sent to the history server as JSON with
 * these field names.
 */
public class ThsHistoryFilterWithValue implements ThsFacade$ThsFilter {

    private final String dataId;
    private final String value;

    public ThsHistoryFilterWithValue(String dataId, String value) {
        this.dataId = dataId;
        this.value = value;
    }

    @Override
    public String toString() {
        return dataId + " = " + value;
    }
}
