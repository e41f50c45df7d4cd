/*
 * A switch over it needs a branch for each constant, NONE included, or a default.
 */
package com.calderex.phoneposapi.transactionapi.data;

/**
 * Why a transaction reported as FAILURE failed; NONE when no reason is known.
 */
public enum FailureReason {
    NONE,
    ANOTHER_OPERATION_IN_PROGRESS,
    RECOVERY_REQUIRED,
    INCORRECT_PAYMENT_DATA,
    SESSION_EXPIRED,
    TERMINAL_NOT_OPERATIONAL,
    FEATURE_DEACTIVATED
}
