/*
 * Passes observed values to a BaseActivity; the onChanged handling runs in native code from the
 * library loaded when the class is initialised.
 */
package com.calderex.sdkphonepos.ui;

import androidx.lifecycle.Observer;

import calderex_sdkphonepos.Loader;

public final class ActivityObserver implements Observer {

    public final BaseActivity activity;

    static {
        System.loadLibrary("calderex_sdkphonepos");
        Loader.l(171507639);
    }

    public ActivityObserver(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final native void onChanged(Object o);
}
