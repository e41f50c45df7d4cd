/*
 * Builds a Retrofit client for ThsServerRetrofitApi on each call, reads the terminal id, and turns
 * request objects into JSON bodies. ThsHistoryApi and ThsReportApi use all three for each request.
 */
package com.calderex.transactionhistory.facade.retrofit;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

/**
 * Client of the transaction-history server. Its base URL and the terminal id are settings
 * (system properties) that point at this machine unless set.
 */
public final class ThsRetrofitProvider {

    public static final String BASE_URL_PROPERTY = "ths.baseUrl";
    public static final String TERMINAL_ID_PROPERTY = "ths.terminalId";

    private ThsRetrofitProvider() {
    }

    /**
     * Callbacks run on the context's main thread, where the screens read their results.
     */
    public static ThsServerRetrofitApi getApi(Context context) {
        // A new client is built each call, so a changed base-URL property applies to the next
        // request. Retrofit rejects a base URL whose path lacks a trailing slash.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, "http://127.0.0.1:20010/"))
                .callbackExecutor(ContextCompat.getMainExecutor(context))
                .build()
                .create(ThsServerRetrofitApi.class);
    }

    public static String getTerminalId() {
        return System.getProperty(TERMINAL_ID_PROPERTY, "52500001");
    }

    public static RequestBody toJsonBody(Object request) {
        // Gson writes the object's fields, leaving nulls out by default, and the body is typed
        // application/json.
        return RequestBody.create(new Gson().toJson(request), MediaType.get("application/json"));
    }
}
