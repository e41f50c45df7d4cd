/*
 * Runnable that passes a stored error response to a TransactionCallback, picking one of two
 * PaymentStarter notifiers from the integer type fixed at construction.
 */
package com.calderex.phoneposapi.transactionapi.impl;

import com.calderex.phoneposapi.transactionapi.data.TransactionApiErrorResponse;

import callbacks.TransactionCallback;

public final class PaymentErrorTask implements Runnable {
    public final int type;
    public final TransactionCallback callback;
    public final TransactionApiErrorResponse errorResponse;

    public PaymentErrorTask(TransactionCallback transactionCallback, TransactionApiErrorResponse transactionApiErrorResponse, int i) {
        this.type = i;
        this.callback = transactionCallback;
        this.errorResponse = transactionApiErrorResponse;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                PaymentStarter.callNotifyFailure(this.callback, this.errorResponse);
                return;
            // Type 0 goes to callNotifyFailure, and every other value, such as 1, falls through to
            // callNotifyUnknown.
            default:
                PaymentStarter.callNotifyUnknown(this.callback, this.errorResponse);
                return;
        }
    }
}
