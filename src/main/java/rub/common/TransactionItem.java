/*
 * The constructor stores the map it is given, not a copy, so the caller's later changes to it show
 * through data.
 */
package rub.common;

import java.util.Map;

/**
 * One listed transaction: the record the history server returned, field name to value
 * (traceNumber, type, amount, currency, date, time, receipt).
 */
public class TransactionItem {

    public final Map<String, String> data;

    public TransactionItem(Map<String, String> data) {
        this.data = data;
    }
}
