/*
 * A Function1 whose stored objects change meaning with the kind. For kind 0, c is a State and d a
 * K0_2, and invoke calls k4_2.g with the argument cast to K0_2.a_2. For any other kind, c is an
 * Activity and d a Store.Confirmation, and the Context argument goes to
 * SensoryBrandingKt.createBrandingView.
 */
package androidx.compose.material3;

import android.app.Activity;
import android.content.Context;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function1;

import app.pos.Store;
import component.SensoryBrandingKt;

public final class g4_2 implements Function1 {
    // Selects which of the merged lambda bodies runs.
    public final int a;
    public final Object c;
    public final boolean b;
    public final Object d;

    /**
     * kind is the first parameter here. c and d are typed Object, so a value whose runtime type
     * does not match its kind only fails when invoke casts it.
     */
    public g4_2(int kind, Object activity, boolean dismissOnBack, Object callback) {
        this.a = kind;
        this.c = activity;
        this.b = dismissOnBack;
        this.d = callback;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.a) {
            case 0: {
                return k4_2.g((State)this.c, this.b, (androidx.compose.ui.layout.K0_2)this.d, (androidx.compose.ui.layout.K0_2.a_2)argument);
            }
        }
        return SensoryBrandingKt.createBrandingView((Activity)this.c, this.b, (Store.Confirmation)this.d, (Context)argument);
    }
}
