/*
 * Supplies a coroutine exception handler whose handleException is implemented in the native
 * sdkphonepos library. The static block loads that library when the class is first initialized,
 * before the native method can be reached.
 */
package com.calderex.sdkphonepos.aidl;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import sdkphonepos.Loader;

public final class GarnoMexExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    static {
        System.loadLibrary("sdkphonepos");
        Loader.l(16629918);
    }

    /**
     * The caller supplies the context key; coroutine code looks up handlers under
     * CoroutineExceptionHandler.Key.
     */
    public GarnoMexExceptionHandler(CoroutineExceptionHandler.Key key) {
        super(key);
    }

    @Override // kotlinx.coroutines.CoroutineExceptionHandler
    public native void handleException(CoroutineContext context, Throwable exception);
}
