/*
 * Abstract Retrofit callback that keeps the call, a retry count and a retry limit, all assigned
 * natively from the constructor arguments. Subclasses supply handleResponse and handleFailure,
 * while onResponse and onFailure are native.
 */
package com.calderex.possupport.api.retrofit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import calderex_supportcomponents.Loader;

public abstract class RetryableCallback<T> implements Callback<T> {

    public int retryCount;
    public int maxRetries;
    /**
     * A Retrofit Call can be executed only once, so any retry of this call must go through a clone
     * of it.
     */
    public Call<T> call;

    static {
        System.loadLibrary("calderex_supportcomponents");
        Loader.l(2620785);
        initialize();
    }

    private static native Object[] $calderex_supportcomponents$B0582d6fc(Call p0, int p1);

    private static native void $calderex_supportcomponents$E0582d6fc(Object p0, Object p1);

    public RetryableCallback(Call<T> call, int maxRetries) {
        Object[] os = $calderex_supportcomponents$B0582d6fc(call, maxRetries);
        $calderex_supportcomponents$E0582d6fc(this, os);
    }

    /**
     * This method is empty, so calling it in the static initializer does nothing.
     */
    private static void initialize() {}

    @Override
    public native void onResponse(Call<T> call, Response<T> response);

    @Override
    public native void onFailure(Call<T> call, Throwable t);

    public abstract void handleResponse(Response response);
    public abstract void handleFailure(Throwable t);

}
