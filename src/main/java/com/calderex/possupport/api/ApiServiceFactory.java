/*
 * Hands out API objects through static methods whose bodies are native.
 * getCalderexApiSecurityProxy takes a real CalderexApiService, a CryptoInteractor and a header
 * map, and returns another object of that same interface, so a caller can use it wherever the real
 * service was expected.
 */
package com.calderex.possupport.api;

import com.calderex.possupport.api.perso.PersoServerApi;
import com.calderex.possupport.api.retrofit.MonitoringApiServiceRetrofitProvider;
import com.calderex.possupport.api.retrofit.PersoApiService;
import com.calderex.possupport.facade.api.CryptoInteractor;
import com.calderex.possupport.facade.api.CalderexApiService;
import com.calderex.possupport.facade.factory.MonitoringApiFactory;

import java.util.Map;

import calderex_supportcomponents.Loader;

public class ApiServiceFactory {
    private static native void $calderex_supportcomponents$COI();
    static {
        // The library must load before the native call below runs, or that call fails with
        // UnsatisfiedLinkError.
        System.loadLibrary("calderex_supportcomponents");
        Loader.l(595323119);
        $calderex_supportcomponents$COI();
    }

    /**
     * Both static fields are public and mutable, and no Java statement here assigns either one.
     */
    public static MonitoringApiServiceRetrofitProvider sMonitoringApiServiceProvider;
    public static PersoApiService sPersoApiService;

    public static native PersoServerApi getPersoApi();
    public static native MonitoringApiFactory getMonitoringServiceFactory();
    public static native CalderexApiService getCalderexApiSecurityProxy(
                                                              CalderexApiService realService,
                                                              CryptoInteractor cryptoInteractor,
                                                              Map<String,String> internalHeaders);
}
