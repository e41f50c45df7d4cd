/*
 * Captures a float, a Shape and a content function. When invoked, it forwards them with the
 * Composer and the unboxed integer to W0_2.j if the selector is 0, or to W0_2.t otherwise.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;

public final class C0_2 implements Function2 {
    public final int a;
    public final float b;
    public final Shape c;
    public final Function2 d;

    public C0_2(float value, Shape shape, Function2 content, int kind) {
        this.a = kind;
        this.b = value;
        this.c = shape;
        this.d = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Both casts happen before the switch, so a wrong or null argument fails the same way in
        // either branch.
        int i = this.a;
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        switch (i) {
            case 0:
                return W0_2.j(this.b, this.c, this.d, composer, intValue);
            default:
                return W0_2.t(this.b, this.c, this.d, composer, intValue);
        }
    }
}
