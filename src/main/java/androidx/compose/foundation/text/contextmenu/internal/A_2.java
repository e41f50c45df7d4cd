/*
 * Builds text-assist menu items from a TextClassification and wires up their clicks. Method e
 * chooses between the classification's own label and icon (negative index, via c) and one of its
 * RemoteActions (via f). Clicks go to d or g, which pass the classification or the action's intent
 * to u_2.a and return true, so the click counts as handled.
 */
package androidx.compose.foundation.text.contextmenu.internal;

import android.app.RemoteAction;
import android.content.Context;
import android.graphics.drawable.Icon;
import android.view.Menu;
import android.view.MenuItem;
import android.view.textclassifier.TextClassification;

public final class A_2 {
    public static final A_2 a = new A_2();

    private A_2() {}

    public static boolean b(Context context, TextClassification classification, MenuItem item) {
        return d(context, classification, item);
    }

    private static final boolean d(Context context, TextClassification classification, MenuItem menuItem) {
        u_2.a.a(context, classification);
        return true;
    }

    private static final boolean g(RemoteAction remoteAction, MenuItem menuItem) {
        u_2.a.b(remoteAction.getActionIntent());
        return true;
    }

    public final void c(Menu menu, int order, Context context, TextClassification classification) {
        MenuItem item = menu.add(
                android.R.id.textAssist, android.R.id.textAssist, order, classification.getLabel());
        // Value 2 is MenuItem.SHOW_AS_ACTION_ALWAYS.
        item.setShowAsAction(2);
        item.setIcon(classification.getIcon());
        // Selector 1 makes d_2 send the click to A_2.b with this context and classification.
        item.setOnMenuItemClickListener(new d_2(context, classification, 1));
    }

    public final void e(Menu menu, int order, Context context, TextClassification classification, int actionIndex) {
        // A negative index stands for the classification's own label and icon.
        if (actionIndex < 0) {
            c(menu, order, context, classification);
            return;
        }

        // Only index 0 gets the textAssist item id, the always-shown setting and a forced icon.
        // For example, index 2 becomes an item with id 0 and showAsAction 0, so it never shows as
        // an action.
        boolean isFirstAction = actionIndex == 0;
        f(
                menu, order, context, isFirstAction, classification.getActions().get(actionIndex));
    }

    public final void f(Menu menu, int order, Context context, boolean firstAction, RemoteAction action) {
        MenuItem item = menu.add(
                android.R.id.textAssist, firstAction ? android.R.id.textAssist : 0, order, action.getTitle());
        item.setShowAsAction(firstAction ? 2 : 0);

        // Actions after the first show an icon only when shouldShowIcon is true.
        if (firstAction || action.shouldShowIcon()) {
            Icon icon = action.getIcon();
            item.setIcon(icon.loadDrawable(context));
        }
        item.setOnMenuItemClickListener(
                item1 -> A_2.g(action, item1));
    }
}
