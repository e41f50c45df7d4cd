/*
 * A click listener that keeps two untyped objects and a selector and casts them only when clicked.
 * Selector 0 treats them as a ContextMenuState and an e_2.a_2 for e_2.a_2.b. Any other value
 * treats them as a Context and a TextClassification for A_2.b.
 */
package androidx.compose.foundation.text.contextmenu.internal;

import android.content.Context;
import android.view.MenuItem;
import android.view.textclassifier.TextClassification;

public final class d_2 implements MenuItem.OnMenuItemClickListener {
    public final int a;
    public final Object b;
    public final Object c;

    public d_2(Object first, Object second, int selector) {
        this.a = selector;
        this.b = first;
        this.c = second;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (a) {
            case 0:
                return e_2.a_2.b((menu.ContextMenuState) b, (e_2.a_2) c, item);
            default:
                return A_2.b((Context) b, (TextClassification) c, item);
        }
    }
}
