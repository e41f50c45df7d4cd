/*
 * Implements CalderexApiCallback for the nonce request path. The class and both callback methods
 * are final and native, so no subclass can change how onSuccess and onError behave. Each instance
 * is bound for its whole life to one repository and one NonceGeneratorCallback, passed in through
 * the constructor.
 */
package com.calderex.possupport.api.monitoring.update.repositoryimpl;

import com.calderex.possupport.facade.callbacks.NonceGeneratorCallback;
import com.calderex.possupport.facade.callbacks.CalderexApiCallback;
import com.calderex.possupport.facade.data.CalderexApiResponse;

import calderex_supportcomponents.Loader;

/**
 * Receives CalderexApiCallback events and keeps the NonceGeneratorCallback and the repository that
 * issued the request.
 */
public final class NonceCallbackAdapter implements CalderexApiCallback {
    public final NonceGeneratorCallback callback;
    public final CalderexApiNonceRepository repository;
    static {
        System.loadLibrary("calderex_supportcomponents");
        Loader.l(303206668);
    }
    private static native Object[] $calderex_supportcomponents$B3a6c5b94(CalderexApiNonceRepository repository, NonceGeneratorCallback callback);
    private static native void $calderex_supportcomponents$E3a6c5b94(Object target, Object preparedState);
    public NonceCallbackAdapter(CalderexApiNonceRepository repository, NonceGeneratorCallback callback) {
        // The fields are set before the native steps run, so that code already sees both
        // references. Neither argument is checked for null here.
        this.callback = callback;
        this.repository = repository;
        Object[] preparedState = $calderex_supportcomponents$B3a6c5b94(repository, callback);
        $calderex_supportcomponents$E3a6c5b94(this, preparedState);
    }

    @Override
    public final native void onSuccess(CalderexApiResponse response);
    @Override
    public final native void onError(Exception e);
}
