package com.calderex.possupport.facade.api;

import com.calderex.possupport.facade.callbacks.AuthenticationDataCallback;

import calderex_supportcomponents.Loader;

/**
 * Retrofit provider that also receives authentication data through the callback interface; it
 * replaces initializeRetrofitInstance with its own native version and still leaves provideUrl to
 * subclasses.
 */
public abstract class RetrofitWithAuthenticationProvider extends BaseRetrofitProvider implements AuthenticationDataCallback {
    // Registers the native implementations of this class.
    static {
        System.loadLibrary("calderex_supportcomponents");
        Loader.l(-580488586);
    }

    @Override
    public native void initializeRetrofitInstance();
}
