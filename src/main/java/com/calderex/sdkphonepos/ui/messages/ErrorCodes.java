/*
 * Publishes a static int array of codes, which native code sets while the class initializes.
 */
package com.calderex.sdkphonepos.ui.messages;

import calderex_sdkphonepos.Loader;

public final class ErrorCodes {

    // Filled in by the native class initializer.
    public static final int[] codes = null;
    static {
        System.loadLibrary("calderex_sdkphonepos");
        Loader.l(-1679521473);
        // This call needs the library loaded on the line before it, since it is a native method of
        // this class.
        $calderex_sdkphonepos$COI();
    }

    private static native void $calderex_sdkphonepos$COI();
}
