/*
 * Verification counterpart of CalderexApiNonceRepository: it implements VerifyApi and
 * CalderexApiService and keeps an HttpClient, headers, an endpoint string, a PhoneVerifier and a
 * VerifyType in public fields. Every method other than the constructor is native. verify reports
 * to a CalderexValidationCallback, and VerifyCallbackAdapter pairs an instance of this class with
 * such a callback.
 */
package com.calderex.possupport.api.monitoring.update.repositoryimpl;

import android.content.Context;

import com.calderex.possupport.api.monitoring.PhoneVerifier;
import com.calderex.possupport.api.monitoring.models.VerifyBodyDescription;
import com.calderex.possupport.facade.api.CalderexApiService;
import com.calderex.possupport.facade.api.VerifyApi;
import com.calderex.possupport.facade.callbacks.CalderexApiCallback;
import com.calderex.possupport.facade.callbacks.CalderexValidationCallback;

import java.util.List;
import java.util.Map;

import rub.http.HttpClient;

import calderex_supportcomponents.Loader;

public class CalderexApiVerifyRepository implements VerifyApi, CalderexApiService {
    /**
     * None of these public fields is assigned by any Java statement in this class, so their values
     * depend on the native constructor steps.
     */
    public VerifyType verifyType;
    public HttpClient httpClient;
    public Map<String, String> requestHeaders;
    public String verifyEndpoint;
    public PhoneVerifier phoneVerifier;

    static {
        System.loadLibrary("calderex_supportcomponents");
        Loader.l(130469926);
    }

    public static native void a(String message);
    public static native void a(CalderexApiVerifyRepository target);
    public static native VerifyBodyDescription a(List attemptsData,
                                                 Context context);

    private static native Object[] $calderex_supportcomponents$B576be4f3(List attemptsData, PhoneVerifier verifier, Context context);
    private static native void $calderex_supportcomponents$E576be4f3(Object target, Object preparedState);

    /**
     * attemptsData and context go only to the native preparation step, and no Java field keeps
     * them afterwards.
     */
    public CalderexApiVerifyRepository(List attemptsData, PhoneVerifier verifier, Context context) {
        Object[] preparedState = $calderex_supportcomponents$B576be4f3(attemptsData, verifier, context);
        $calderex_supportcomponents$E576be4f3(this, preparedState);
    }

    @Override
    public native void verify(CalderexValidationCallback callback);

    @Override
    public native void sendRequest(String endpoint, CalderexApiCallback callback);

}
