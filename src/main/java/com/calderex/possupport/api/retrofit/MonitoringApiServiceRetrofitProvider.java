/*
 * Monitoring service provider whose nonce and verification calls take an OkHttp RequestBody and
 * report through a CalderexApiCallback. Class initialisation loads the library and then runs a
 * native initializer. Construction builds an Object array natively before super() runs, then
 * assigns the instance fields, such as service, from that array afterwards. provideUrl overrides
 * the BaseRetrofitProvider method and is native as well.
 */
package com.calderex.possupport.api.retrofit;

import com.calderex.possupport.api.MonitoringApiService;
import com.calderex.possupport.facade.api.BaseRetrofitProvider;
import com.calderex.possupport.facade.api.V3MonitoringServiceApi;
import com.calderex.possupport.facade.callbacks.CalderexApiCallback;

import okhttp3.RequestBody;

import calderex_supportcomponents.Loader;

/**
 * retrofit supplier for monitoring api endpoints
 */
public class MonitoringApiServiceRetrofitProvider extends BaseRetrofitProvider implements MonitoringApiService {

    public V3MonitoringServiceApi service;
    public static int DEFAULT_RETRIES_NONCE;

    static {
        System.loadLibrary("calderex_supportcomponents");
        Loader.l(-1755272428);
        // This must follow loadLibrary, because a native method cannot be bound before its library
        // is loaded.
        $calderex_supportcomponents$COI();
    }

    private static native Object[] $calderex_supportcomponents$Be4ce933e();

    private static native void $calderex_supportcomponents$COI();

    private static native void $calderex_supportcomponents$Ee4ce933e(Object p0, Object p1);

    public MonitoringApiServiceRetrofitProvider() {
        // The array is built in the this(...) argument, before super() runs, so that native call
        // cannot rely on this object yet.
        this($calderex_supportcomponents$Be4ce933e());
    }

    // takes the natively prepared values for the fields
    private MonitoringApiServiceRetrofitProvider(Object[] os) {
        super();
        $calderex_supportcomponents$Ee4ce933e(this, os);
    }


    @Override
    public native String provideUrl();


    /**
     * Results of provideNonce, verify and verifyZdefend arrive through the CalderexApiCallback;
     * nothing is returned.
     */
    @Override
    public native void provideNonce(RequestBody requestBody, CalderexApiCallback calderexApiCallback);

    @Override
    public native void verify(RequestBody requestBody, CalderexApiCallback calderexApiCallback);

    @Override
    public native void verifyZdefend(RequestBody requestBody, CalderexApiCallback calderexApiCallback);
}
