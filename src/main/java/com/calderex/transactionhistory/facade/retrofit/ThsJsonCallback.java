/*
 * Adapts Retrofit's Callback for the history APIs. onResponse checks the HTTP status, then parses
 * the body as one JSON object. onFailure hands transport errors to the same onFailed.
 */
package com.calderex.transactionhistory.facade.retrofit;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands a successful answer's JSON object to onJson. An HTTP error, a transport failure or an
 * answer that can't be read goes to onFailed.
 */
public abstract class ThsJsonCallback implements Callback<ResponseBody> {

    protected abstract void onJson(JsonObject json);

    protected abstract void onFailed(Exception e);

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (!response.isSuccessful()) {
            onFailed(new IOException("history server answered HTTP " + response.code()));
            return;
        }
        // try-with-resources closes the body after reading. A null body, a body that is not a JSON
        // object, or an exception thrown inside onJson all land in onFailed.
        try (ResponseBody body = response.body()) {
            onJson(JsonParser.parseString(body.string()).getAsJsonObject());
        } catch (Exception e) {
            onFailed(e);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // An Error or other non-Exception Throwable is wrapped, so onFailed keeps one parameter
        // type.
        onFailed(t instanceof Exception ? (Exception) t : new Exception(t));
    }
}
