/*
 * A static int table plus a native routine that runs once during class initialisation, after
 * sdkphonepos loads. Reading table triggers that initialisation first.
 */
package app.garnomex.data;

import sdkphonepos.Loader;

public abstract class SwitchMappings {
    public static int[] table;

    static {
        System.loadLibrary("sdkphonepos");
        Loader.l(-294201982);
        // Must follow loadLibrary, or the native call cannot link.
        $sdkphonepos$COI();
    }

    private static native void $sdkphonepos$COI();
}
