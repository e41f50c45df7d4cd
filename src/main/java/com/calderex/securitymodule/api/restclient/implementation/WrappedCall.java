/*
 * Extends retrofit Call with a future-based enqueue and a setter for the Call it wraps.
 */
package com.calderex.securitymodule.api.restclient.implementation;

import java.util.concurrent.CompletableFuture;

import retrofit2.Call;
import retrofit2.Response;

public interface WrappedCall<T> extends Call<T> {

    CompletableFuture<Response<T>> enqueueFuture();
    void setCallReference(Call<T> call);
}
