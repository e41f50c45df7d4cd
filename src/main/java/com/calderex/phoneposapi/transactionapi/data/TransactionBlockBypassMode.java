/*
 * Choice between the default blocking behaviour and ignoring the recovery state.
 */
package com.calderex.phoneposapi.transactionapi.data;

public enum TransactionBlockBypassMode {
    DEFAULT,
    IGNORE_RECOVERY_STATE
}
