/*
 * Wraps one Function0 in a Runnable and, when run, hands it to one of eight static targets chosen
 * by the selector. Selectors 0 to 6 each name one target. Any other value, negative ones included,
 * goes to tasks.CallbackTask.run.
 */
package androidx.compose.foundation.text.contextmenu.internal;

import androidx.compose.ui.platform.AndroidComposeView$y;
import androidx.compose.ui.viewinterop.a_2$b;
import androidx.compose.ui.window.q_2$f;
import androidx.core.view.n0_2;

import kotlin.jvm.functions.Function0;

public final class c_2 implements Runnable {
    public final int a;
    public final Function0 b_4;

    public c_2(Function0 callback, int selector) {
        this.a = selector;
        this.b_4 = callback;
    }

    @Override
    public final void run() {
        switch (a) {
            case 0:
                e_2.j(b_4);
                return;
            case 1:
                androidx.compose.ui.b_2.a(b_4);
                return;
            case 2:
                AndroidComposeView$y.a(b_4);
                return;
            case 3:
                androidx.compose.ui.viewinterop.a_2.i(b_4);
                return;
            case 4:
                a_2$b.a(b_4);
                return;
            case 5:
                q_2$f.a(b_4);
                return;
            case 6:
                n0_2.a(b_4);
                return;
            // The default catches every unmatched selector, so a new target needs its own case
            // placed before it.
            default:
                tasks.CallbackTask.run(b_4);
                return;
        }
    }
}
