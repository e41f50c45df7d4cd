/*
 * Binds an object of the layer package's c_2 type, for later use with a draw-scope c_2 argument.
 * Selector 0 calls E1_2.Ea and any other value calls IconKt.e. Both receive the bound object first
 * and the cast argument second.
 */
package androidx.compose.material3;

import kotlin.jvm.functions.Function1;

public final class D1_2 implements Function1 {
    public final int a;
    public final androidx.compose.ui.graphics.layer.c_2 b;

    public D1_2(androidx.compose.ui.graphics.layer.c_2 layer, int kind) {
        this.a = kind;
        this.b = layer;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        switch (this.a) {
            case 0:
                return E1_2.Ea(this.b, (androidx.compose.ui.graphics.drawscope.c_2) arg);
            default:
                return IconKt.e(this.b, (androidx.compose.ui.graphics.drawscope.c_2) arg);
        }
    }
}
