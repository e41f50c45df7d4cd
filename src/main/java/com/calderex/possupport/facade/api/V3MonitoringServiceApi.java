package com.calderex.possupport.facade.api;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

import rub.a.Body;
import rub.a.PostPath;

public interface V3MonitoringServiceApi {
    @PostPath("/api/monitoring/nonce/")
    Call<ResponseBody> sendRequestForNonce(@Body RequestBody requestBody);

    @PostPath("/api/monitoring/verify/")
    Call<ResponseBody> sendValidation(@Body RequestBody requestBody);

    /**
     * Unlike the two paths above, this one has no leading slash; keep it as written.
     */
    @PostPath("api/monitoring/verify/zdefend/")
    Call<ResponseBody> sendValidationZdefend(@Body RequestBody requestBody);
}
