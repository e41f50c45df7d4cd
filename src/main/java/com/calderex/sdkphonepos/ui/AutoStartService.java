/*
 * An Android Service that also acts as a Chain.Callback. It supplies a Context to the chain and
 * receives the chain's success or its failure exception. Binding, creation and both outcomes are
 * all handled in native code.
 */
package com.calderex.sdkphonepos.ui;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import rub.internal.Chain;

import calderex_sdkphonepos.Loader;

public class AutoStartService extends Service implements Chain.Callback {
    static {
        System.loadLibrary("calderex_sdkphonepos");
        Loader.l(908895494);
    }

    @Override
    public native IBinder onBind(Intent intent);

    @Override
    public native Context provideContext();

    @Override
    public native void onCreate();

    @Override
    public native void onChainSucceeded();

    @Override
    public native void onChainFailed(Exception e);
}
