/*
 * Android network callback that keeps a NetworkLiveData; its onLost and onAvailable handlers are
 * native and can reach that object through the public field.
 */
package com.calderex.possupport.facade.utils;

import android.net.ConnectivityManager;
import android.net.Network;

import calderex_supportcomponents.Loader;

public final class ConnectivityCallback extends ConnectivityManager.NetworkCallback {
    static {
        System.loadLibrary("calderex_supportcomponents");
        Loader.l(683869166);
    }

    /**
     * Final and set once in the constructor; a null argument is stored as given.
     */
    public final NetworkLiveData liveData;

    public ConnectivityCallback(NetworkLiveData liveData) {
        super();
        this.liveData = liveData;
    }

    @Override
    public final native void onLost(Network network);

    @Override
    public final native void onAvailable(Network network);
}
