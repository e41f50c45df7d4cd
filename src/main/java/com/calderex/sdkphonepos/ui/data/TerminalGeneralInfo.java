/*
 * Carries three string values about a terminal in public fields, and its constructor hands its
 * arguments to native code in two steps.
 */
package com.calderex.sdkphonepos.ui.data;

import calderex_sdkphonepos.Loader;

public class TerminalGeneralInfo {
    static {
        System.loadLibrary("calderex_sdkphonepos");
        Loader.l(1628926237);
    }

    public TerminalGeneralInfo(String deviceId, String terminalId, String terminalStatus) {
        // The array returned by the first native call is passed to the second together with this
        // object, so the two calls must keep this order.
        Object[] result = $calderex_sdkphonepos$B4351d469(deviceId, terminalId, terminalStatus);
        $calderex_sdkphonepos$E4351d469(this, result);
    }

    private static native Object[] $calderex_sdkphonepos$B4351d469(String deviceId, String terminalId, String terminalStatus);

    private static native void $calderex_sdkphonepos$E4351d469(Object target, Object result);

    public String deviceId;
    public String terminalId;
    public String terminalStatus;

}
