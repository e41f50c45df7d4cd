/*
 * Stores the arguments of a text composable and replays them as a Function2 over a Composer and a
 * changed-flags int. Mode 0 calls SecureUi.labelText, and any other mode, including the 1 that
 * SecureUi passes, calls SecureUi.sizedText.
 */
package app.layout;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class TextThunk implements Function2 {
    public final int mode;
    public final String text;
    public final float size;
    public final long color;
    /**
     * Passed unchanged as the compose argument of whichever SecureUi call the mode selects.
     */
    public final int compose;

    public TextThunk(String text, float size, long color, int compose, int mode) {
        this.mode = mode;
        this.text = text;
        this.size = size;
        this.color = color;
        this.compose = compose;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (mode) {
            default:
                Composer p1_ = (Composer) p1;
                int p2_ = (Integer) p2;
                return app.layout.SecureUi.sizedText(text, size, color, compose, p1_, p2_);
            case 0:
                Composer p1_2 = (Composer) p1;
                int p2_2 = (Integer) p2;
                return app.layout.SecureUi.labelText(text, size, color, compose, p1_2, p2_2);
        }
    }
}
