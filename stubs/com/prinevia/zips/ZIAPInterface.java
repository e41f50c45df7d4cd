package com.prinevia.zips;

/**
 * Stand-in for the threat-detection SDK's bridge to its native part (the SDK and its library are
 * not here): the configuration value comes from native code, so a call ends there.
 */
public final class ZIAPInterface {
    private ZIAPInterface() {
    }

    public static native String getConfigValueFromNative(String caller);
}
