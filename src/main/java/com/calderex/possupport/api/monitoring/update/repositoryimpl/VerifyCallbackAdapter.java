/*
 * Implements CalderexApiCallback for the verification path, with the class and both callback
 * methods final and native, so subclasses cannot alter onSuccess or onError. Each instance stays
 * bound to one CalderexApiVerifyRepository and one CalderexValidationCallback given to its
 * constructor.
 */
package com.calderex.possupport.api.monitoring.update.repositoryimpl;

import com.calderex.possupport.facade.callbacks.CalderexApiCallback;
import com.calderex.possupport.facade.callbacks.CalderexValidationCallback;
import com.calderex.possupport.facade.data.CalderexApiResponse;

import calderex_supportcomponents.Loader;

/**
 * The verification counterpart of NonceCallbackAdapter. It receives CalderexApiCallback events and
 * keeps the validation callback and the repository.
 */
public final class VerifyCallbackAdapter implements CalderexApiCallback {
    static {
        System.loadLibrary("calderex_supportcomponents");
        Loader.l(-760428657);
    }
    public final CalderexValidationCallback callback;
    public final CalderexApiVerifyRepository repository;

    private static native Object[] $calderex_supportcomponents$Be1cffca0(CalderexApiVerifyRepository repository, CalderexValidationCallback callback);
    private static native void $calderex_supportcomponents$Ee1cffca0(Object target, Object preparedState);

    public VerifyCallbackAdapter(CalderexApiVerifyRepository repository, CalderexValidationCallback callback) {
        // Both final fields are set before the native steps run, so that code already sees them.
        // Neither argument is checked for null here.
        this.callback = callback;
        this.repository = repository;
        Object[] preparedState = $calderex_supportcomponents$Be1cffca0(repository, callback);
        $calderex_supportcomponents$Ee1cffca0(this, preparedState);
    }

    @Override
    public final native void onSuccess(CalderexApiResponse response);
    @Override
    public final native void onError(Exception e);
}
