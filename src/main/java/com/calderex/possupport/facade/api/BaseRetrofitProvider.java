/*
 * Holds a Retrofit instance for subclasses, which name their server through provideUrl;
 * construction, getRetrofit and initializeRetrofitInstance are all native.
 */
package com.calderex.possupport.facade.api;

import retrofit2.Retrofit;

import calderex_supportcomponents.Loader;

public abstract class BaseRetrofitProvider {
    /**
     * Public and set only through the native constructor step or later native calls, so it stays
     * null until those run.
     */
    public Retrofit retrofit;

    // Registers the native implementations of this class.
    static {
        System.loadLibrary("calderex_supportcomponents");
        Loader.l(916401444);
    }

    private static native Object[] $calderex_supportcomponents$Bb3967b6f();

    private static native void $calderex_supportcomponents$Eb3967b6f(Object p0, Object p1);

    // Field values are supplied by the native library.
    public BaseRetrofitProvider() {
        Object[] os = $calderex_supportcomponents$Bb3967b6f();
        $calderex_supportcomponents$Eb3967b6f(this, os);
    }

    public native Retrofit getRetrofit();

    public native void initializeRetrofitInstance();

    /**
     * Each concrete subclass must supply this URL string.
     */
    public abstract String provideUrl();
}
