/*
 * Reads the orientation from a context's current resources configuration; current and fromContext
 * give the same result.
 */
package eu.zenvetec.ctp.system;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Orientation of the device's screen. The native side gets the ordinal.
 */
public enum DeviceOrientation {
    /**
     * The native side reads the ordinal, so this order fixes the values: PORTRAIT is 0 and
     * LANDSCAPE is 1.
     */
    PORTRAIT,
    LANDSCAPE;

    /**
     * Orientation of the given context's configuration; anything but landscape counts as portrait.
     */
    public static DeviceOrientation fromContext(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? LANDSCAPE : PORTRAIT;
    }

    /**
     * The orientation the screen has now.
     */
    public static DeviceOrientation current(Context context) {
        return fromContext(context);
    }
}
