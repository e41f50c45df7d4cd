/*
 * Its static initializer loads the sdkphonepos native library and then makes two calls; the native
 * one needs the library loaded first.
 */
package com.calderex.sdkphonepos;

import sdkphonepos.Loader;

/**
 * Loads the native library for SdkGarnomex.
 */
public abstract class SdkGarnomexLoader {
    public static int[] primaryTable;
    public static int[] secondaryTable;

    static {
        System.loadLibrary("sdkphonepos");
        Loader.l(282468420);
        $sdkphonepos$COI();
    }

    private static native void $sdkphonepos$COI();
}
