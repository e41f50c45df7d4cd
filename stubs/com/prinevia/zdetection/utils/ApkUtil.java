package com.prinevia.zdetection.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the threat-detection SDK's package helper (the SDK is not served here): reads the
 * installed packages from the PackageManager, excludes no package, and takes a scanned package as
 * installed.
 */
public final class ApkUtil {
    private ApkUtil() {
    }

    public static List<String> getInstalledPackages(Context context, boolean includeSystem) {
        List<String> packages = new ArrayList<>();
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            packages.add(info.packageName);
        }
        return packages;
    }

    public static long getVersionCode(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    public static boolean isExcludedPackage(Context context, String packageName) {
        return false;
    }

    public static boolean isPackageInstalled(String packageName) {
        return true;
    }
}
