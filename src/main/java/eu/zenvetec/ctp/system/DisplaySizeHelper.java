/*
 * Looks up system dimension resources by name at run time. The static height lookup also stores
 * its result in the eager singleton, whose getter then returns the last measured height.
 */
package eu.zenvetec.ctp.system;

import android.content.Context;
import android.content.res.Resources;

/**
 * The engine's display sizes: its configured orientation and the navigation bar's size in it.
 */
public final class DisplaySizeHelper {

    public enum CcvOrientation {
        PORTRAIT,
        LANDSCAPE
    }

    public static final DisplaySizeHelper instance = new DisplaySizeHelper();

    /** Height of the navigation bar last measured, in pixels. */
    private int navigationBarHeight;

    private DisplaySizeHelper() {
    }

    /**
     * 0 until the static getNavigationBarHeight has run once.
     */
    public int getNavigationBarHeight() {
        return navigationBarHeight;
    }

    /**
     * The orientation the engine's screens take: the one of the context's configuration.
     */
    public static CcvOrientation getConfiguredOrientation(Context context) {
        return DeviceOrientation.fromContext(context) == DeviceOrientation.LANDSCAPE
                ? CcvOrientation.LANDSCAPE : CcvOrientation.PORTRAIT;
    }

    public static int getNavigationBarHeight(Context context, CcvOrientation orientation) {
        // Landscape and portrait heights are separate system resources, chosen by the orientation
        // passed in, not the current one.
        int height = dimension(context, orientation == CcvOrientation.LANDSCAPE
                ? "navigation_bar_height_landscape" : "navigation_bar_height");
        instance.navigationBarHeight = height;
        return height;
    }

    public static int getNavigationBarWidth(Context context, CcvOrientation orientation) {
        // Only landscape has a side bar width here, so portrait returns 0 without a lookup.
        return orientation == CcvOrientation.LANDSCAPE ? dimension(context, "navigation_bar_width") : 0;
    }

    /** The system dimension of that name in pixels, 0 where the system has none. */
    private static int dimension(Context context, String name) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(name, "dimen", "android");
        // getIdentifier returns 0 for an unknown name, so a missing resource gives 0 pixels and
        // not an exception.
        return id != 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
