/*
 * Reads the global policy_control setting to tell whether the device forces full immersive mode.
 */
package eu.zenvetec.ctp.system;

import android.content.Context;
import android.provider.Settings;

/**
 * Display settings of the device.
 */
public final class DisplaySettings {

    /** The global setting that holds the device's immersive-mode policy. */
    static final String POLICY_CONTROL = "policy_control";

    private DisplaySettings() {
    }

    /**
     * True when the device puts apps into full immersive mode.
     */
    public static boolean isImmersive(Context context) {
        String policy = Settings.Global.getString(context.getContentResolver(), POLICY_CONTROL);
        // A plain substring test: "immersive.full=*" gives true, "immersive.navigation=*" gives
        // false, and an absent setting, read as null, gives false.
        return policy != null && policy.contains("immersive.full");
    }
}
