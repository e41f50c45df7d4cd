/*
 * Gson turns each filter into a JSON object keyed by these field names and by default leaves a
 * null limit out, so ("id", "10", null) sends only dataId and lowerLimit.
 */
package com.calderex.transactionhistory.facade;

/**
 * Keeps the records whose dataId value lies between the two limits, both included. A null limit
 * leaves that side open. Sent to the history server as JSON with these field names.
 */
public class ThsHistoryFilterWithRange implements ThsFacade$ThsFilter {

    private final String dataId;
    private final String lowerLimit;
    private final String upperLimit;

    public ThsHistoryFilterWithRange(String dataId, String lowerLimit, String upperLimit) {
        this.dataId = dataId;
        this.lowerLimit = lowerLimit;
        this.upperLimit = upperLimit;
    }

    @Override
    public String toString() {
        // For logs only: a null limit prints as null, e.g. "id in [10, null]".
        return dataId + " in [" + lowerLimit + ", " + upperLimit + "]";
    }
}
