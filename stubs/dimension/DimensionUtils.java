// Stand-in for the sonic-branding SDK (com.sylatix.sonic, not served): only the members its classes use.
package dimension;

import android.content.res.Resources;

public final class DimensionUtils {
    private DimensionUtils() {
    }

    /** Density-independent pixels to pixels of the screen, rounded. */
    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
