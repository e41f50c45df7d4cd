/*
 * Carries the SDK version string in a public field, and native code does the construction after
 * the library is loaded.
 */
package com.calderex.sdkphonepos.facade.data;

import calderex_sdkphonepos.Loader;

public class SdkGeneralInfo {

    public String version;

    // Loads the native library and registers this class's native methods
    static {
        System.loadLibrary("calderex_sdkphonepos");
        Loader.l(1307417826);
    }

    private static native Object[] $calderex_sdkphonepos$B70914987(String p0);

    private static native void $calderex_sdkphonepos$E70914987(Object p0, Object p1);

    public SdkGeneralInfo(String version) {
        // version is only forwarded to the first native call. The field is not assigned in Java,
        // and the returned array is handed with this to the second call.
        Object[] os = $calderex_sdkphonepos$B70914987(version);
        $calderex_sdkphonepos$E70914987(this, os);
    }
}
