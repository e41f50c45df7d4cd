/*
 * Holds a terminal id, an orientation and SdkGeneralInfo in public fields, with construction
 * handed to native code.
 */
package com.calderex.sdkphonepos.facade.data;

import calderex_sdkphonepos.Loader;

public class CalderexSDKInfo {

    public String terminalId;
    public String orientation;
    public SdkGeneralInfo sdkGeneralInfo;

    // Loads the native library and registers this class's native methods
    static {
        System.loadLibrary("calderex_sdkphonepos");
        Loader.l(-149287828);
    }

    private static native Object[] $calderex_sdkphonepos$Bec492312(String p0, String p1, SdkGeneralInfo p2);

    private static native void $calderex_sdkphonepos$Eec492312(Object p0, Object p1);

    public CalderexSDKInfo(String terminalId, String orientation, SdkGeneralInfo sdkGeneralInfo) {
        // All three arguments go only to the first native call. Its Object array is then passed
        // with this to the second call, and the Java constructor never assigns the fields itself.
        Object[] os = $calderex_sdkphonepos$Bec492312(terminalId, orientation, sdkGeneralInfo);
        $calderex_sdkphonepos$Eec492312(this, os);
    }
}
