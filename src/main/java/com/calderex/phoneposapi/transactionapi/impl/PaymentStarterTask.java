/*
 * Runnable that captures a payment starter, a transaction request, its callback and a context.
 * When run, it forwards them to one of two PaymentStarter entry points, chosen by the integer
 * type. The choice between retrying after a delay and retrying at once is fixed when the task is
 * built, and the task has no other logic.
 */
package com.calderex.phoneposapi.transactionapi.impl;

import android.content.Context;

import com.calderex.phoneposapi.transactionapi.data.TransactionRequest;

import callbacks.TransactionCallback;

public final class PaymentStarterTask implements Runnable {
    public final int type;
    public final PaymentStarter starter;
    public final TransactionRequest request;
    public final TransactionCallback callback;
    public final Context context;

    public PaymentStarterTask(PaymentStarter paymentStarter, TransactionRequest transactionRequest, TransactionCallback transactionCallback, Context context, int i) {
        this.type = i;
        this.starter = paymentStarter;
        this.request = transactionRequest;
        this.callback = transactionCallback;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                TransactionCallback transactionCallback = this.callback;
                Context context = this.context;
                PaymentStarter.callRetryAfterDelay(this.starter, this.request, transactionCallback, context);
                return;
            // Only 0 selects callRetryAfterDelay, and any other type value, not just 1, runs
            // callRetryImmediately with the same captured arguments.
            default:
                TransactionCallback transactionCallback2 = this.callback;
                Context context2 = this.context;
                PaymentStarter.callRetryImmediately(this.starter, this.request, transactionCallback2, context2);
                return;
        }
    }
}
