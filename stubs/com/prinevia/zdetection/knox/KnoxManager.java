package com.prinevia.zdetection.knox;

import android.content.Context;

/**
 * Stand-in for the threat-detection SDK's Samsung Knox helper (the SDK is not served here): this
 * is no Knox device.
 */
public final class KnoxManager {
    private KnoxManager() {
    }

    public static boolean isKnoxDevice() {
        return false;
    }

    public static boolean isActivated(Context context) {
        return false;
    }

    public static boolean addPackageToBatteryOptimizationWhiteList(Context context, String packageName) {
        return false;
    }
}
