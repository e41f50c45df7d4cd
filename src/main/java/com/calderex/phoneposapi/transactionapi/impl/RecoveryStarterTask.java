/*
 * Runnable that captures a recovery starter, a recovery request, its callback and a context. When
 * run, it forwards them to one of two RecoveryStarter entry points, chosen by the integer type set
 * at construction. It has no logic beyond that dispatch.
 */
package com.calderex.phoneposapi.transactionapi.impl;

import android.content.Context;

import com.calderex.phoneposapi.transactionapi.data.TransactionRecoveryRequest;

import callbacks.RecoveryCallback;

public final class RecoveryStarterTask implements Runnable {
    public final int type;
    public final RecoveryStarter starter;
    public final TransactionRecoveryRequest request;
    public final RecoveryCallback callback;
    public final Context context;

    public RecoveryStarterTask(RecoveryStarter recoveryStarter, TransactionRecoveryRequest transactionRecoveryRequest, RecoveryCallback recoveryCallback, Context context, int i) {
        this.type = i;
        this.starter = recoveryStarter;
        this.request = transactionRecoveryRequest;
        this.callback = recoveryCallback;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                RecoveryCallback recoveryCallback = this.callback;
                Context context = this.context;
                RecoveryStarter.callRequestRecovery(this.starter, this.request, recoveryCallback, context);
                return;
            // 0 runs callRequestRecovery, and every other value, not only 1, runs
            // callRetryRecoveryAfterDelay with the same captured arguments.
            default:
                RecoveryCallback recoveryCallback2 = this.callback;
                Context context2 = this.context;
                RecoveryStarter.callRetryRecoveryAfterDelay(this.starter, this.request, recoveryCallback2, context2);
                return;
        }
    }
}
