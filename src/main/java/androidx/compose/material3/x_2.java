/*
 * Function object bound to an R5 owner. Index 0 sends a CallbackValue to I_2.j, and any other
 * index sends an animation i_2 to I_2.w, with the owner as the first argument in both cases.
 */
package androidx.compose.material3;

import androidx.compose.animation.core.i_2;

import callbacks.CallbackValue;

import kotlin.jvm.functions.Function1;

public final class x_2 implements Function1 {
    // Chooses which call invoke() makes.
    public final int a;
    public final R5 b;

    public x_2(R5 owner, int i) {
        this.a = i;
        this.b = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return I_2.j(this.b, (CallbackValue) obj);
            default:
                return I_2.w(this.b, (i_2) obj);
        }
    }
}
