/*
 * Bridges a Retrofit Callback for a raw ResponseBody to a PersoServerApi.KeyExchangeCallback.
 * Retrofit calls onResponse for any HTTP reply, including error statuses, and onFailure when the
 * request or its processing throws, and both are native.
 */
package com.calderex.possupport.api.retrofit;

import com.calderex.possupport.api.perso.PersoServerApi;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import calderex_supportcomponents.Loader;

public final class KeyExchangeRetrofitCallback implements Callback<ResponseBody> {
        public final PersoServerApi.KeyExchangeCallback callback;

        static {
            System.loadLibrary("calderex_supportcomponents");
            Loader.l(-1972239338);
        }

        /**
         * Stores the target callback once; it is the only state held.
         */
        public KeyExchangeRetrofitCallback(PersoServerApi.KeyExchangeCallback callback) {
            this.callback = callback;
        }

        @Override
        public final native void onResponse(Call<ResponseBody> call, Response<ResponseBody> response);

        @Override
        public final native void onFailure(Call<ResponseBody> call, Throwable t);
    }
