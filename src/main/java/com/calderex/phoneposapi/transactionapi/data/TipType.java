/*
 * Only these two cases exist; a tip stated before payment has no constant here.
 */
package com.calderex.phoneposapi.transactionapi.data;

/**
 * How a tip goes with a payment request: none, or specified after the payment (a zero tip is
 * sent then).
 */
public enum TipType {
    NONE,
    SPECIFIED_AFTER_PAYMENT
}
