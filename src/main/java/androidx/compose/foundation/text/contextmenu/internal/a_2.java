/*
 * A zero-argument callback bound to an e_2 owner and a provider e_2. On invoke it calls e_2.f for
 * selector 0, e_2.e for 1 and e_2.c for any other value, passing both stored objects and returning
 * that call's result.
 */
package androidx.compose.foundation.text.contextmenu.internal;

import kotlin.jvm.functions.Function0;

public final class a_2 implements Function0 {
    public final int a;
    public final e_2 b;
    public final androidx.compose.foundation.text.contextmenu.provider.e_2 c;

    public a_2(e_2 owner, androidx.compose.foundation.text.contextmenu.provider.e_2 provider, int selector) {
        this.a = selector;
        this.b = owner;
        this.c = provider;
    }

    @Override
    public final Object invoke() {
        switch (a) {
            case 0:
                return e_2.f(b, c);
            case 1:
                return e_2.e(b, c);
            default:
                return e_2.c(b, c);
        }
    }
}
