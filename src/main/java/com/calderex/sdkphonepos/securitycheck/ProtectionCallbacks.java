/*
 * Defines a native-backed callback holder whose static initializer loads the sdkphonepos library,
 * calls Loader.l and then the native $sdkphonepos$COI, in that order, before any native method can
 * run.
 */
package com.calderex.sdkphonepos.securitycheck;

import bridge.ConfigState;

import android.annotation.SuppressLint;
import android.content.Context;

import sdkphonepos.Loader;

@SuppressLint("StaticFieldLeak")
public final class ProtectionCallbacks {

    static {
        System.loadLibrary("sdkphonepos");
        Loader.l(-1673014487);
        $sdkphonepos$COI();
    }

    private static native void $sdkphonepos$COI();

    private static Context appContext;
    public static int state;

    public static ProtectionCallbacks instance;

    private ProtectionCallbacks() {
    }

    public final native void a(Context context);
    private final native void a(ConfigState configState);

}
