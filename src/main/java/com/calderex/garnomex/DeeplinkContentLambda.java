/*
 * Draws the payment startup screen of PosUiMimic when Compose invokes it. It skips the work when
 * the runtime allows, and it wraps the drawing in trace events while tracing is on.
 */
package com.calderex.garnomex;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeeplinkContentLambda implements Function2 {
    public static final DeeplinkContentLambda INSTANCE = new DeeplinkContentLambda();

    public final void renderContent(Composer composer, int it) {
        // The low two bits of it equal to 2, together with getSkipping, let the composer skip this
        // group; for example, it = 6 can skip, while it = 3 always draws.
        if ((it & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                1651236266,
                it,
                -1,
                "com.calderex.garnomex.ComposableSingletons$DeeplinkActivityKt.lambda-1.<anonymous> (DeeplinkActivity.kt:64)"
            );
        }

        PosUiMimic.INSTANCE.paymentStartupScreen(composer, 0);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // p2 arrives boxed as a Number and is unboxed before drawing; the return value is always
        // Unit.
        this.renderContent((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
