/*
 * A broadcast receiver tied to one SdkPersonalisationActivity. Its onReceive is native, and the
 * activity field is the state that handler has to work with.
 */
package com.calderex.sdkphonepos.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import calderex_sdkphonepos.Loader;

public final class ActivityReceiver extends BroadcastReceiver {

    public final SdkPersonalisationActivity activity;

    static {
        // The library is loaded in the class initializer, so the native methods are bound before
        // any instance can be built or called.
        System.loadLibrary("calderex_sdkphonepos");
        Loader.l(-1184140636);
    }

    public ActivityReceiver(SdkPersonalisationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final native void onReceive(Context context, Intent intent);
}
