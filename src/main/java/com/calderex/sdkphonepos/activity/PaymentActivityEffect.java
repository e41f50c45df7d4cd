/*
 * Wraps three DisposableEffect bodies for one PaymentActivity as a single Function1. The kind
 * chosen at construction decides whether invoke builds the credential effect or one of the two
 * navigation effects. Each body receives the stored activity and the DisposableEffectScope passed
 * in.
 */
package com.calderex.sdkphonepos.activity;

import androidx.compose.runtime.DisposableEffectScope;

import kotlin.jvm.functions.Function1;

// Shared lambda class; kind selects which disposable effect is built.
public final class PaymentActivityEffect implements Function1 {
    public final int kind;
    public final PaymentActivity activity;

    public PaymentActivityEffect(PaymentActivity paymentActivity, int kind) {
        this.kind = kind;
        this.activity = paymentActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return PaymentEffectLambda.credentialEffect(this.activity, (DisposableEffectScope) obj);
            case 1:
                return PaymentDisposableEffectLambda.clearNavigationEffect(this.activity, (DisposableEffectScope) obj);
            // Any kind other than 0 or 1 reaches this branch and builds the unbind navigation
            // effect.
            default:
                return PaymentDisposableEffectLambda.unbindNavigationEffect(this.activity, (DisposableEffectScope) obj);
        }
    }
}
