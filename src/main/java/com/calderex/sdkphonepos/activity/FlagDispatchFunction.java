/*
 * Adapts two flag-taking helpers to Kotlin's one-argument function type. The flag and kind are
 * fixed at construction, and invoke casts its argument to a Bundle or a g_2 depending on kind.
 */
package com.calderex.sdkphonepos.activity;

import android.os.Bundle;

import androidx.compose.animation.g_2;

import kotlin.jvm.functions.Function1;

import garnomex.component.GarnoMexModifiers;

// Shared lambda class; kind selects which flag-dependent body runs.
public final class FlagDispatchFunction implements Function1 {
    public final int kind;
    public final boolean flag;

    public FlagDispatchFunction(boolean flag, int kind) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return BundleExtras.putFlag(this.flag, (Bundle) obj);
            // Every kind other than 0 reaches this branch, so the argument must then be a g_2 or
            // the cast throws ClassCastException.
            default:
                return GarnoMexModifiers.contentTransform(this.flag, (g_2) obj);
        }
    }
}
