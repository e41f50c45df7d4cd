/*
 * A broadcast receiver whose onReceive is native. MonitoringService declares a terminateReceiver
 * field of this type.
 */
package com.calderex.safetynet.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import calderex_monitoring.Loader;

/**
 * BroadcastReceiver завершения сервиса мониторинга; {@link #onReceive} реализован
 * в native-коде.
 */
public class MonitoringTerminateBroadcast extends BroadcastReceiver {

    static {
        System.loadLibrary("calderex_monitoring");
        Loader.l(-1007397327);
    }

    /**
     * Final, so subclasses cannot override the native receive handling.
     */
    @Override
    public final native void onReceive(final Context context, final Intent intent);
}
