/*
 * A stateless broadcast receiver whose onReceive is implemented natively, in the library loaded
 * when the class is initialised.
 */
package com.calderex.sdkphonepos.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import calderex_sdkphonepos.Loader;

public class AutoStartReceiver extends BroadcastReceiver {
    static {
        System.loadLibrary("calderex_sdkphonepos");
        Loader.l(-213313218);
    }

    @Override
    public native void onReceive(Context context, Intent intent);
}
