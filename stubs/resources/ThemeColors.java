// Stand-in for the sonic-branding SDK (com.sylatix.sonic, not served): only the members its classes use.
package resources;

import android.content.Context;

public final class ThemeColors {
    private ThemeColors() {
    }

    /** The colour of that resource in the context's theme. */
    public static int resolveColor(Context context, int colorRes) {
        return context.getColor(colorRes);
    }
}
