/*
 * Built from a header map, a NonceGenerator and an Android Context, and both provideNonce and
 * sendRequest are native and answer through callbacks instead of return values.
 * NonceCallbackAdapter takes an instance of this class together with a NonceGeneratorCallback, so
 * one object there holds both the requester and the party to notify.
 */
package com.calderex.possupport.api.monitoring.update.repositoryimpl;

import android.content.Context;

import com.calderex.possupport.api.monitoring.NonceGenerator;
import com.calderex.possupport.facade.api.NonceApi;
import com.calderex.possupport.facade.api.CalderexApiService;
import com.calderex.possupport.facade.callbacks.NonceGeneratorCallback;
import com.calderex.possupport.facade.callbacks.CalderexApiCallback;

import java.util.Map;

import rub.http.HttpClient;

import calderex_supportcomponents.Loader;

/**
 * Serves callers as a NonceApi and sends the HTTP request as a CalderexApiService. Its state lives
 * in public fields that the native constructor steps set.
 */
public class CalderexApiNonceRepository implements NonceApi, CalderexApiService {
    public HttpClient httpClient;
    public Map<String, String> requestHeaders;
    public NonceGenerator nonceGenerator;
    public String nonceEndpoint;
    public static native void a(String message);
    public static native void a(CalderexApiNonceRepository target);
    private static native Object[] $calderex_supportcomponents$Bc6e023b3(Map headers, NonceGenerator generator, Context context);
    private static native void $calderex_supportcomponents$Ec6e023b3(Object target, Object preparedState);
    static {
        System.loadLibrary("calderex_supportcomponents");
        Loader.l(-2086137704);
    }

    /**
     * The Context reaches only the native preparation step, and no field of this class has a
     * Context type to keep it.
     */
    public CalderexApiNonceRepository(Map headers, NonceGenerator generator, Context context) {
        Object[] preparedState = $calderex_supportcomponents$Bc6e023b3(headers,generator,context);
        $calderex_supportcomponents$Ec6e023b3(this, preparedState);
    }

    @Override
    public native void sendRequest(String endpoint, CalderexApiCallback callback);

    @Override
    public native void provideNonce(NonceGeneratorCallback nonceCallback);
}
