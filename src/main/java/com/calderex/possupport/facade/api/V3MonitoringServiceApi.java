package com.calderex.possupport.facade.api;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit declaration of the monitoring calls: request a nonce and send validations, each posting
 * a RequestBody and returning a Call of ResponseBody.
 */
public interface V3MonitoringServiceApi {
    @POST("/api/monitoring/nonce/")
    Call<ResponseBody> sendRequestForNonce(@Body RequestBody requestBody);

    @POST("/api/monitoring/verify/")
    Call<ResponseBody> sendValidation(@Body RequestBody requestBody);

    /**
     * Without a leading slash, Retrofit resolves this path relative to the base URL, not from the
     * host root like the two paths above.
     */
    @POST("api/monitoring/verify/zdefend/")
    Call<ResponseBody> sendValidationZdefend(@Body RequestBody requestBody);
}
