/*
 * Lets a PaymentActivity hand one of two finishing actions to code that expects a no-argument
 * Function0. Kind 0 runs finishPaymentFlowAction and any other kind runs finishPaymentAction, both
 * with the activity captured at construction.
 */
package com.calderex.sdkphonepos.activity;

import kotlin.jvm.functions.Function0;

// Shared lambda class; kind selects which PaymentActivity body runs.
public final class PaymentActivityFunction implements Function0 {
    public final int kind;
    public final PaymentActivity activity;

    public PaymentActivityFunction(PaymentActivity paymentActivity, int kind) {
        this.kind = kind;
        this.activity = paymentActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return PaymentActivity.finishPaymentFlowAction(this.activity);
            default:
                return PaymentActivity.finishPaymentAction(this.activity);
        }
    }
}
