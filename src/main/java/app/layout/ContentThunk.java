/*
 * Captures the arguments of a panel composable so it can be invoked later as a Kotlin Function2
 * taking a Composer and a changed-flags int. The mode field chooses the target: 0 calls
 * PanelLayout.renderPanelOverlay, and every other value calls PanelLayout.renderPanel, both with
 * the same captured arguments plus the two call arguments.
 */
package app.layout;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.Composer;

import java.util.Map;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.StateFlow;

public final class ContentThunk implements Function2 {
    public final BoxWithConstraintsScope scope;
    public final Map map;
    public final StateFlow flow;
    public final String title;
    public final String subtitle;
    public final String caption;
    public final String footer;
    public final int flags;
    public final int mode;

    public ContentThunk(BoxWithConstraintsScope scope, Map map, StateFlow flow, String title, String subtitle, String caption, String footer, int flags, int mode) {
        this.mode = mode;
        this.scope = scope;
        this.map = map;
        this.flow = flow;
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.footer = footer;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The default label comes before case 0, but Java matches case labels regardless of their
        // order, so only mode 0 reaches the overlay; mode 1 or -5, for example, both end in
        // renderPanel.
        switch (mode) {
            default:
                Composer p1_ = (Composer) p1;
                // The cast throws ClassCastException if the flags arrive boxed as a type other
                // than Integer, and a null p2 throws NullPointerException on unboxing.
                int p2_ = (Integer) p2;
                return app.layout.PanelLayout.renderPanel(scope, map, flow, title, subtitle, caption, footer, flags, p1_, p2_);
            case 0:
                Composer p1_2 = (Composer) p1;
                int p2_2 = (Integer) p2;
                return app.layout.PanelLayout.renderPanelOverlay(scope, map, flow, title, subtitle, caption, footer, flags, p1_2, p2_2);
        }
    }
}
