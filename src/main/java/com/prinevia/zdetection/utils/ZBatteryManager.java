/*
 * Reports whether the app is exempt from battery optimizations and whether the system restricts
 * it. isWhitelisted asks PowerManager. On an activated Knox device that is not yet exempt, it
 * tries to add the package to the Knox battery whitelist. isAppRestricted combines
 * UsageStatsManager's inactive state with the standby bucket. hasRequestedWhitelist reads the
 * request count that ZPermissionChecker keeps under BATTERY_PERMISSION. ZPermissionChecker also
 * maps that name to isWhitelisted.
 */
package com.prinevia.zdetection.utils;

import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.prinevia.zdetection.knox.KnoxManager;
import com.prinevia.zlog.ZLog;

public class ZBatteryManager {

    public Context context;

    public static final String LOG_TAG_PREFIX = "ZBatteryManager:";
    public static final String BATTERY_PERMISSION = "prinevia.mock.permission.battery";

    public ZBatteryManager(Context context) {
        this.context = context;
    }

    private void logInfo(String msg, Object... args) {
        ZLog.i(LOG_TAG_PREFIX + msg, args);
    }

    /**
     * Creates an Intent that launches the platform dialog asking the user to exempt this
     * application from battery optimizations.
     *
     * @param context The application's context
     * @param shouldWhitelist not used
     * @return the intent to start dialog that the user will handle interaction with
     */
    public @NonNull Intent createIgnoreBatteryOptimizationsIntent(
            @NonNull Context context, boolean shouldWhitelist) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        // The package URI tells the system dialog which app to exempt; it is built from the
        // parameter, not the field.
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        return intent;
    }

    public boolean isBatteryWhitelistEnabled() {
        return ZipsStatistics.getBooleanStat("STAT_BATTERY_SHOULD_WHITELIST", false);
    }

    public boolean hasRequestedWhitelist() {
        int count = ZPermissionChecker.getPermissionRequestCount(context, BATTERY_PERMISSION);

        // getPermissionRequestCount gives 0 when nothing is stored or the JSON fails to parse.
        // Increments are saved on a separate thread, so a read right after one may still see the
        // old count.
        return count > 0;
    }

    public boolean isAppRestricted() {
        boolean isRestricted = false;
        boolean isInactive = false;
        boolean isInBackground = false;
        int currentVersion = Build.VERSION.SDK_INT;

        UsageStatsManager usageStatsManager =
                (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);

        if (null != usageStatsManager) {
            isInactive = usageStatsManager.isAppInactive(context.getPackageName());

            // getAppStandbyBucket exists only from API 28; below that, only the inactive state
            // counts.
            if (currentVersion >= Build.VERSION_CODES.P) {
                int bucket = usageStatsManager.getAppStandbyBucket();

                // Larger buckets are more restricted: FREQUENT (30) gives false, while RARE (40)
                // and RESTRICTED (45) give true.
                isInBackground = bucket >= UsageStatsManager.STANDBY_BUCKET_RARE;
            }
        }

        if (isInactive || isInBackground) {
            isRestricted = true;
        }

        return isRestricted;
    }

    public boolean isWhitelisted() {
        // treated as whitelisted when the power service is unavailable
        boolean isWhitelisted = true;

        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

        if (null != pm) {
            isWhitelisted = pm.isIgnoringBatteryOptimizations(context.getPackageName());
        }

        if (KnoxManager.isKnoxDevice()) {
            // The Knox call's result replaces the flag, so a failed whitelist attempt reports
            // false.
            if (!isWhitelisted && KnoxManager.isActivated(context)) {
                isWhitelisted =
                        KnoxManager.addPackageToBatteryOptimizationWhiteList(
                                context, context.getPackageName());
            }
        }

        return isWhitelisted;
    }
}
