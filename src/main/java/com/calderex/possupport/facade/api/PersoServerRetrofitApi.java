package com.calderex.possupport.facade.api;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit declaration of the personalization server calls: activation, user-existence check, key
 * exchange, personalization, OTP verification and OTP resend, each posting an OkHttp RequestBody
 * and returning the raw ResponseBody in a Call.
 */
public interface PersoServerRetrofitApi {
    /**
     * Paths that start with a slash are resolved by Retrofit from the host root, so any path part
     * of the base URL is dropped.
     */
    @POST("/api/V4/0-00/activate/")
    Call<ResponseBody> postActivation(@Body RequestBody requestBody);

    @POST("/api/V4/0-00/check_if_user_exists/")
    Call<ResponseBody> postUserExistence(@Body RequestBody requestBody);

    @POST("/api/V4/0-00/key-exchange/")
    Call<ResponseBody> postKeyExchange(@Body RequestBody requestBody);

    @POST("/api/V4/0-00/personalize/")
    Call<ResponseBody> postPersonalization(@Body RequestBody requestBody);

    /**
     * These two paths sit under v1 with no trailing slash, unlike the V4 paths above; Retrofit
     * sends them exactly as written.
     */
    @POST("/api/v1/0-00/verifyToken")
    Call<ResponseBody> postVerifyOtp(@Body RequestBody requestBody);

    @POST("/api/v1/0-00/resendOTPChallenge")
    Call<ResponseBody> postResendOtp(@Body RequestBody requestBody);
}
