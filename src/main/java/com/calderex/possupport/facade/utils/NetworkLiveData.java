/*
 * LiveData of connectivity state. Its constructor passes the Context to a native B function and
 * applies the returned state through the matching E function, and its lifecycle hooks onActive and
 * onInactive are native. It exposes its Context, ConnectivityManager and ConnectivityCallback as
 * public fields. postValue is overridden natively, so every postValue call on an instance goes
 * through native code.
 */
package com.calderex.possupport.facade.utils;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.lifecycle.LiveData;

import calderex_supportcomponents.Loader;

public class NetworkLiveData extends LiveData<Boolean> {

    static {
        System.loadLibrary("calderex_supportcomponents");
        Loader.l(-1840673782);
    }

    public Context context;
    public ConnectivityManager connectivityManager;
    public ConnectivityCallback networkCallback;

    private native static Object[] $calderex_supportcomponents$Bac9b4491(Context context);

    private native static void $calderex_supportcomponents$Eac9b4491(Object instance, Object state);

    public NetworkLiveData(Context context) {
        super();
        Object[] tempState = $calderex_supportcomponents$Bac9b4491(context);
        $calderex_supportcomponents$Eac9b4491(this, tempState);
    }

    public native boolean isNetworkConnected();

    @Override
    public native void onActive();

    @Override
    public native void onInactive();

    @Override
    public native void postValue(Boolean validity);
}
