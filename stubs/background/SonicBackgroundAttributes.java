// Stand-in for the sonic-branding SDK (com.sylatix.sonic, not served): only the members its classes use.
package background;

import android.graphics.RectF;

/**
 * Geometry of the sonic view's background shape for a view of the given size: a rounded
 * rectangle inset by a tenth of the shorter side, with no extra rectangle.
 */
public class SonicBackgroundAttributes {
    private final RectF bounds;
    private final float radius;
    private final float margin;

    public SonicBackgroundAttributes(int width, int height) {
        float inset = Math.min(width, height) / 10f;
        bounds = new RectF(inset, inset, width - inset, height - inset);
        radius = inset;
        margin = 16f;
    }

    public RectF bounds() {
        return bounds;
    }

    public float radius() {
        return radius;
    }

    public RectF rect() {
        return null;
    }

    /** Margin of the logo to the view's sides, in dp. */
    public float margin() {
        return margin;
    }
}
