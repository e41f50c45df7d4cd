/*
 * One-shot native connectivity check for a Context, for callers that need the current state
 * without observing a NetworkLiveData.
 */
package com.calderex.possupport.facade.utils;

import android.content.Context;

import calderex_supportcomponents.Loader;

public class NetworkUtils {
    static {
        System.loadLibrary("calderex_supportcomponents");
        Loader.l(-1902751026);
    }

    public native static boolean isNetworkConnected(Context context);
}
