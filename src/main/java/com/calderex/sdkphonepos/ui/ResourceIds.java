/*
 * Holds two int arrays that no Java code assigns. The native initializer runs last in the static
 * block, after the library is loaded.
 */
package com.calderex.sdkphonepos.ui;

import calderex_sdkphonepos.Loader;

public final class ResourceIds {

    public static final int[] statusIds = null;

    public static final int[] labelIds = null;

    static {
        System.loadLibrary("calderex_sdkphonepos");
        Loader.l(194151997);
        $calderex_sdkphonepos$COI();
    }

    private static native void $calderex_sdkphonepos$COI();
}
