/*
 * Static factory for Retrofit clients: one built from a base URL and one authenticated for a user
 * with data from an AuthenticationDataCallback. Both, along with the OkHttpClient.Builder
 * supplier, are native.
 */
package com.calderex.possupport.api.retrofit;

import com.calderex.possupport.facade.callbacks.AuthenticationDataCallback;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

import calderex_supportcomponents.Loader;

public class RetrofitHttpClient {

    static {
        System.loadLibrary("calderex_supportcomponents");
        Loader.l(-889616702);
    }

    // supplies the logger for the http logging interceptor
    private static HttpLoggingInterceptor.Logger createLogger() {
        // Every log line goes to the native a(String).
        return RetrofitHttpClient::a;
    }

    /**
     * Its single String parameter matches the log method of HttpLoggingInterceptor.Logger, which
     * lets createLogger pass it as a method reference.
     */
    public static native void a(String url);


    public static native Retrofit getRetrofitAuthenticatedClient(String user, AuthenticationDataCallback dataProvider);

    public static native Retrofit getRetrofitClient(String baseUrl);


    public static native OkHttpClient.Builder a();

}
