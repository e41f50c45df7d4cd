/*
 * Exposes one static native int query. Loading the class loads the native library, then calls a
 * private native setup method.
 */
package com.calderex.possupport.security;

import calderex_supportcomponents.Loader;

public class MonitoringNative {

    static {
        System.loadLibrary("calderex_supportcomponents");
        Loader.l(-1821504577);
        $calderex_supportcomponents$COI();
    }

    private static native void $calderex_supportcomponents$COI();

    public static native int zDdl6iSiuTBswUmbUttK();

}
