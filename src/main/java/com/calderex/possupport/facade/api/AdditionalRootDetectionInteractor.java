/*
 * Runs a root-detection check for an Android context and returns a result model; the check itself
 * is native, registered when the class loads.
 */
package com.calderex.possupport.facade.api;

import android.content.Context;

import com.calderex.possupport.facade.data.AdditionalRootDetectionResultModel;

import calderex_supportcomponents.Loader;

public class AdditionalRootDetectionInteractor {
    // Registers the native implementations of this class.
    static {
        System.loadLibrary("calderex_supportcomponents");
        Loader.l(1727898928);
    }

    public native AdditionalRootDetectionResultModel check(Context context);
}
