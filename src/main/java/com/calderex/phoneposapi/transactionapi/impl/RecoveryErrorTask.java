/*
 * Runnable that passes a stored error response to a RecoveryCallback through one of three
 * RecoveryStarter notifiers, chosen by the integer type fixed at construction.
 */
package com.calderex.phoneposapi.transactionapi.impl;

import com.calderex.phoneposapi.transactionapi.data.TransactionApiErrorResponse;

import callbacks.RecoveryCallback;

public final class RecoveryErrorTask implements Runnable {
    public final int type;
    public final RecoveryCallback callback;
    public final TransactionApiErrorResponse errorResponse;

    public RecoveryErrorTask(RecoveryCallback recoveryCallback, TransactionApiErrorResponse transactionApiErrorResponse, int i) {
        this.type = i;
        this.callback = recoveryCallback;
        this.errorResponse = transactionApiErrorResponse;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                RecoveryStarter.callNotifyUnknownResult(this.callback, this.errorResponse);
                return;
            case 1:
                RecoveryStarter.callNotifyFailure(this.callback, this.errorResponse);
                return;
            // 0 selects callNotifyUnknownResult and 1 selects callNotifyFailure. Every other
            // value, such as 2, goes to callNotifyUnknown.
            default:
                RecoveryStarter.callNotifyUnknown(this.callback, this.errorResponse);
                return;
        }
    }
}
