/*
 * Exposes static platform values that need no instance: a theme subfolder name and the navigation
 * bar height.
 */
package eu.zenvetec.javaland;

import androidx.annotation.Keep;

import eu.zenvetec.ctp.system.DisplaySizeHelper;

@Keep
public final class PlatformAndroidFromCpp {
    public static PlatformAndroidFromCpp INSTANCE = new PlatformAndroidFromCpp();

    private PlatformAndroidFromCpp() {
    }

    public static final String getThemeSubfolder() {
        // Returns an empty string on every call, whatever the device state.
        return "";
    }

    public static final int getNavBarHeight() {
        // Reads from DisplaySizeHelper.instance on each call; nothing is cached here.
        return DisplaySizeHelper.instance.getNavigationBarHeight();
    }

}
