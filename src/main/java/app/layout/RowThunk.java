/*
 * Defers a row text composable as a Function2 over a Composer and a changed-flags int, capturing
 * the RowScope, label, color and weight at construction. Mode 0 calls SecureUi.rowText, and any
 * other mode calls SecureUi.rowLabel. SecureUi's factories create instances with mode 0 and mode
 * 1.
 */
package app.layout;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class RowThunk implements Function2 {
    public final RowScope scope;
    public final String label;
    public final long color;
    /**
     * Passed unchanged into rowText's weight parameter or rowLabel's compose parameter.
     */
    public final int weight;
    public final int mode;

    public RowThunk(RowScope scope, String label, long color, int weight, int mode) {
        this.mode = mode;
        this.scope = scope;
        this.label = label;
        this.color = color;
        this.weight = weight;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (mode) {
            default:
                Composer p1_ = (Composer) p1;
                int p2_ = (Integer) p2;
                return app.layout.SecureUi.rowLabel(scope, label, color, weight, p1_, p2_);
            case 0:
                Composer p1_2 = (Composer) p1;
                int p2_2 = (Integer) p2;
                return app.layout.SecureUi.rowText(scope, label, color, weight, p1_2, p2_2);
        }
    }
}
