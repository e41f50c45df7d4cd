/*
 * Four kinds of transaction that a TransactionRequest names in its transactionType field.
 */
package com.calderex.phoneposapi.transactionapi.data;

public enum TransactionType {
    PAYMENT,
    REVERSAL,
    REFUND,
    PREAUTHORIZATION;
}
