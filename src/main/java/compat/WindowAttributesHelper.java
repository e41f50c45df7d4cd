/*
 * Edits the given LayoutParams in place. The caller must set them on its window and, as
 * RequiresApi says, call this only on API 28 or later.
 */
package compat;

import android.os.Build;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;

/**
 * Window attributes the full-screen activities share.
 */
public class WindowAttributesHelper {

    /**
     * Lets the window extend into the display cutout on the short edges.
     */
    @RequiresApi(Build.VERSION_CODES.P)
    public static void configure(WindowManager.LayoutParams lp) {
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
