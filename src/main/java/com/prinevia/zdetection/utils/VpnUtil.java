/*
 * Decides from stored boolean statistics whether the local VPN should run, and moves ZVpnService
 * toward that state. applyPolicy compares shouldBeRunning with ZVpnService.isRunning. If the VPN
 * should run but is stopped, it starts the permission flow. If it should run and is running, it
 * sends an enable runnable. If it should not run but is running, it sends a disable runnable. If
 * it should not run and is stopped, it only clears the feature flag.
 */
package com.prinevia.zdetection.utils;

import android.content.Context;

import com.prinevia.zdetection.api.v1.enums.ZLogLevel;
import com.prinevia.zdetection.internal.ZDetectionInternal;
import com.prinevia.zdetection.service.ZVpnService;

import rub.common.EnableVpnRunnable;
import rub.common.VpnPermissionResultCallback;
import rub.common.DisableVpnRunnable;

public class VpnUtil {

    public static boolean isLocalVpnUserControlEnabled() {
        return ZipsStatistics.getBooleanStat("STAT_PHISHING_LOCAL_VPN_USER_CONTROL", true);
    }

    public static void applyPolicy(Context context) {
        ZVpnService.VpnRunnable runnable = null;

        if (shouldBeRunning()) {
            if (!ZVpnService.isRunning()) {
                ZDetectionInternal.getDebugLogger()
                        .logEvent(
                                ZLogLevel.DEBUG,
                                "Requesting VPN permission. VpnUtil - enable phishing.");
                // The justification intent is passed only while STAT_VPN_JUSTIFICATION_SHOWN is
                // false, otherwise null. The return below skips runOnVpnService because the
                // service is not running yet.
                ZVpnService.enableLocalVpnAndAskPermission(
                        context,
                        new VpnPermissionResultCallback(),
                        ZipsStatistics.getBooleanStat("STAT_VPN_JUSTIFICATION_SHOWN", false)
                                ? null
                                : ZDetectionInternal.getConfiguration()
                                        .getJustificationIntent(context));
                return;
            } else {
                runnable = new EnableVpnRunnable();
            }
        } else {
            if (!ZVpnService.isRunning()) {
                // The service is already stopped, so clearing the feature flag is enough and no
                // runnable is sent.
                ZVpnService.setVpnFeatureEnabled(false);
            } else {
                runnable = new DisableVpnRunnable();
            }
        }

        if (null != runnable) {
            ZVpnService.runOnVpnService(context, runnable);
        }
    }

    public static boolean isVpnUserEnabled() {
        // The fallback is isLocalVpnEnabled, so until the user stat is stored, the local VPN stat
        // decides.
        boolean enabled =
                ZipsStatistics.getBooleanStat("STAT_VPN_USER_ENABLED", isLocalVpnEnabled());
        return enabled;
    }

    public static boolean isContentFilterEnabled() {
        return ZipsStatistics.getBooleanStat("STAT_CONTENT_FILTER_ENABLED", false);
    }

    public static boolean isUrlSharingEnabled() {
        return ZipsStatistics.getBooleanStat("STAT_PHISHING_URL_SHARING", false);
    }

    public static boolean isLocalVpnEnabled() {
        return ZipsStatistics.getBooleanStat("STAT_PHISHING_LOCAL_VPN", false);
    }

    public static boolean isVpnFeatureEnabled() {
        return ZipsStatistics.getBooleanStat("STAT_PHISHING_FEATURE_ENABLED", false)
                || ZipsStatistics.getBooleanStat("STAT_CONTENT_FILTER_ENABLED", false);
    }

    /**
     * If feature, user control and local VPN are all true and the user stat is unset,
     * isVpnUserEnabled falls back to true, so this returns true.
     */
    public static boolean shouldBeRunning() {
        if (!isVpnFeatureEnabled()) {
            return false;
        }
        if (isLocalVpnUserControlEnabled()) {
            if (isVpnUserEnabled()) {
                return true;
            } else {
                return false;
            }
        } else {
            if (isLocalVpnEnabled()) {
                return true;
            } else {
                return false;
            }
        }
    }
}
