/*
 * Bridges a Retrofit Callback for a raw ResponseBody to a PersoServerApi.UserExistenceCallback.
 * Retrofit calls onResponse for any HTTP reply, error codes included, and onFailure for network or
 * processing errors, and both are native.
 */
package com.calderex.possupport.api.retrofit;

import com.calderex.possupport.api.perso.PersoServerApi;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import calderex_supportcomponents.Loader;

public final class UserExistenceRetrofitCallback implements Callback<ResponseBody> {
    public final PersoServerApi.UserExistenceCallback callback;

    static {
        System.loadLibrary("calderex_supportcomponents");
        Loader.l(-254361197);
    }

    /**
     * The target callback is fixed at construction.
     */
    public UserExistenceRetrofitCallback(PersoServerApi.UserExistenceCallback callback) {
        this.callback = callback;
    }

    @Override
    public final native void onResponse(Call<ResponseBody> call, Response<ResponseBody> response);

    @Override
    public final native void onFailure(Call<ResponseBody> call, Throwable t);
}
