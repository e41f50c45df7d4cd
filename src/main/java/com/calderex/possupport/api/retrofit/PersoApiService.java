/*
 * Implements every PersoServerApi operation natively on top of BaseRetrofitProvider. Each
 * operation takes its request as a String and returns nothing, so results reach the caller through
 * the matching callback type. Static helpers turn a String into an OkHttp RequestBody and a
 * ResponseBody into a String.
 */
package com.calderex.possupport.api.retrofit;

import com.calderex.possupport.api.perso.PersoServerApi;
import com.calderex.possupport.facade.api.BaseRetrofitProvider;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import calderex_supportcomponents.Loader;

/**
 * Default implementation of {@link PersoServerApi}
 */
public class PersoApiService extends BaseRetrofitProvider implements PersoServerApi {

    static {
        // Loading happens at class initialisation, so the native symbols exist before any instance
        // method or static helper is used.
        System.loadLibrary("calderex_supportcomponents");
        Loader.l(-627607809);
    }

    @Override
    public native String provideUrl();

    public static native void a(String body);


    public static native void a(Call<ResponseBody> call, Response<ResponseBody> response);

    public static native void a(Call<ResponseBody> call, Throwable t);


    @Override
    public native void exchangeKeys(String data, KeyExchangeCallback callback);

    @Override
    public native void activate(String data, ActivationCallback callback);

    @Override
    public native void personalize(String data, PersonalizeCallback callback);

    @Override
    public native void checkIfUserExists(String data, UserExistenceCallback callback);

    @Override
    public native void resendOtp(String data, ResendOtpCallback callback);

    @Override
    public native void verifyOtp(String data, VerifyOtpCallback callback);

    public static native RequestBody getRequestJsonReady(String data);

    public static native String toJsonString(ResponseBody body);
}
