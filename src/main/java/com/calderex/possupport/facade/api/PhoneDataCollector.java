package com.calderex.possupport.facade.api;

import android.content.Context;

import com.calderex.possupport.facade.callbacks.DataCollectorCallback;

import calderex_supportcomponents.Loader;

/**
 * Base for named collectors that gather device data for a context and report through a callback;
 * subclasses supply the collection and the name, while checkSize is implemented natively here.
 */
public abstract class PhoneDataCollector {
    // Registers the native implementations of this class.
    static {
        System.loadLibrary("calderex_supportcomponents");
        Loader.l(-838081369);
    }

    public abstract void startCollecting(DataCollectorCallback dataCollectorCallback, Context context);

    public native int checkSize();

    public abstract String getName();
}
