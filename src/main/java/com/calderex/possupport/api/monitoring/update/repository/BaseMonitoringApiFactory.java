/*
 * Implements MonitoringApiFactory around a primary and a backup MonitoringApiService and an
 * AppInfoRetriever, all held in public fields, and every method except the constructor is native.
 * getNonceRepository hands out a NonceApi for a Context. getVerifyRepository hands out a VerifyApi
 * for a list of PhoneData attempts and a Context. The constructor takes only one service, and no
 * Java statement here assigns backupMonitoringService.
 */
package com.calderex.possupport.api.monitoring.update.repository;

import android.content.Context;

import com.calderex.possupport.api.MonitoringApiService;
import com.calderex.possupport.api.monitoring.NonceGenerator;
import com.calderex.possupport.api.monitoring.PhoneVerifier;
import com.calderex.possupport.facade.api.AppInfoRetriever;
import com.calderex.possupport.facade.api.NonceApi;
import com.calderex.possupport.facade.api.VerifyApi;
import com.calderex.possupport.facade.data.PhoneData;
import com.calderex.possupport.facade.factory.MonitoringApiFactory;

import java.util.List;

import calderex_supportcomponents.Loader;

public class BaseMonitoringApiFactory implements MonitoringApiFactory {

    public MonitoringApiService monitoringService;
    public MonitoringApiService backupMonitoringService;

    public AppInfoRetriever appInfoRetriever;
    static {
        System.loadLibrary("calderex_supportcomponents");
        Loader.l(2013421465);
    }

    private static native Object[] $calderex_supportcomponents$Bbc920fbf(AppInfoRetriever infoRetriever, MonitoringApiService apiService);
    private static native void $calderex_supportcomponents$Ebc920fbf(Object target, Object preparedState);

    /**
     * Setup runs in two native steps: an array is built from both arguments, and then that array
     * is applied to this object.
     */
    public BaseMonitoringApiFactory(AppInfoRetriever infoRetriever, MonitoringApiService apiService) {
        Object[] preparedState = $calderex_supportcomponents$Bbc920fbf(infoRetriever, apiService);
        $calderex_supportcomponents$Ebc920fbf(this, preparedState);
    }

    @Override
    public native NonceApi getNonceRepository(Context context);

    @Override
    public native VerifyApi getVerifyRepository(List<PhoneData> attemptsData, Context context);

    public native AppInfoRetriever getAppInfoRetriever();

    public native PhoneVerifier getPhoneVerifier();

    public native NonceGenerator getNonceGenerator();
}
