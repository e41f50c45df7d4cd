package com.prinevia.zdetection.service;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the threat-detection SDK's local VPN service (the SDK is not served here): it never
 * runs; asking for it records the request, and a runnable given to it runs at once.
 */
public final class ZVpnService {
    private static boolean vpnFeatureEnabled;
    private static boolean permissionRequested;

    private ZVpnService() {
    }

    public static boolean isRunning() {
        return false;
    }

    public static void setVpnFeatureEnabled(boolean enabled) {
        vpnFeatureEnabled = enabled;
    }

    public static boolean isVpnFeatureEnabled() {
        return vpnFeatureEnabled;
    }

    public static boolean wasPermissionRequested() {
        return permissionRequested;
    }

    public static void enableLocalVpnAndAskPermission(Context context, Object resultCallback, Intent justification) {
        permissionRequested = true;
    }

    public static void runOnVpnService(Context context, VpnRunnable runnable) {
        runnable.run();
    }

    /** Work run on the VPN service. */
    public interface VpnRunnable extends Runnable {
    }
}
