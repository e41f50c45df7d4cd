/*
 * Packages the arguments of one of two composable calls into a Function2 that is invoked with a
 * Composer and a changed-flags Integer. Each constructor fixes a mode in a and stores its
 * arguments in shared Object fields whose meaning depends on that mode. invoke() casts the fields
 * back and forwards everything unchanged, to Z3_2.d in mode 0 and to
 * ThemeAndLocalization.provideThemeAndLocaleDefault in mode 1.
 */
package androidx.compose.material3;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;

import garnomex.component.ThemeAndLocalization;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.StateFlow;

public final class W3_2 implements Function2 {
    /**
     * Either 0 or 1, fixed by whichever constructor ran; it decides how i, e, h, f and g are cast
     * in invoke().
     */
    public final int a;
    public final Object i;
    public final Object e;
    public final Object h;
    public final Object f;
    public final Object g;
    public final int c;
    public final Function2 b;
    public final int d;

    public W3_2(int mode, Function2 content, Function3 body, Function2 firstSlot, Function2 secondSlot, WindowInsets insets, Function2 thirdSlot, int flags) {
        // In mode 0, e, f and g hold the three Function2 slots, h holds the Function3 body and i
        // holds the WindowInsets.
        this.a = 0;
        this.c = mode;
        this.b = content;
        this.h = body;
        this.e = firstSlot;
        this.f = secondSlot;
        this.i = insets;
        this.g = thirdSlot;
        this.d = flags;
    }

    public W3_2(StateFlow firstFlow, StateFlow secondFlow, StateFlow thirdFlow, StateFlow fourthFlow, Function1 callback, Function2 content, int mode, int flags) {
        // In mode 1, e to h hold the four StateFlows in argument order and i holds the Function1
        // callback.
        this.a = 1;
        this.e = firstFlow;
        this.f = secondFlow;
        this.g = thirdFlow;
        this.h = fourthFlow;
        this.i = callback;
        this.b = content;
        this.c = mode;
        this.d = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.a) {
            case 0: {
                Function3 body = (Function3)this.h;
                Function2 firstSlot = (Function2)this.e;
                Function2 secondSlot = (Function2)this.f;
                WindowInsets insets = (WindowInsets)this.i;
                Function2 thirdSlot = (Function2)this.g;
                Composer composer = (Composer)composerObject;
                // changedObject is unboxed from Integer, so it must be a non-null Integer; a null
                // throws NullPointerException.
                int changed = (Integer)changedObject;
                return Z3_2.d(this.c, this.b, body, firstSlot, secondSlot, insets, thirdSlot, this.d, composer, changed);
            }
        }
        // Reached for any a other than 0, which here can only mean mode 1.
        StateFlow firstFlow = (StateFlow)this.e;
        StateFlow secondFlow = (StateFlow)this.f;
        StateFlow thirdFlow = (StateFlow)this.g;
        StateFlow fourthFlow = (StateFlow)this.h;
        Function1 callback = (Function1)this.i;
        Composer composer = (Composer)composerObject;
        int changed = (Integer)changedObject;
        return ThemeAndLocalization.provideThemeAndLocaleDefault(firstFlow, secondFlow, thirdFlow, fourthFlow, callback, this.b, this.c, this.d, composer, changed);
    }
}
