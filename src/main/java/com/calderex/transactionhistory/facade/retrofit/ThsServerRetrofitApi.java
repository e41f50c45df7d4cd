/*
 * Declares Retrofit endpoints that POST a caller-built request body to the transaction history
 * server and return the raw response body, for payments and for reports, each addressed either by
 * terminal id or by a uid.
 */
package com.calderex.transactionhistory.facade.retrofit;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ThsServerRetrofitApi {

    String PAYMENTS_BY_TID_PATH = "api/payments/per/terminalid/{terminalId}";
    String PAYMENTS_FROM_UID_PATH = "api/payments/per/terminalid/from/uid/{uid}";
    String REPORT_BY_TID_PATH = "api/report/per/terminalid/{terminalId}";
    String REPORT_FROM_UID_PATH = "api/report/per/terminalid/from/uid/{uid}";

    @POST(PAYMENTS_BY_TID_PATH)
    Call<ResponseBody> postTransactionDataRequestByTid(@Path("terminalId") String tid, @Body RequestBody requestBody);

    @POST(PAYMENTS_FROM_UID_PATH)
    Call<ResponseBody> postTransactionDataRequest(@Path("uid") String uid, @Body RequestBody requestBody);

    @POST(REPORT_BY_TID_PATH)
    Call<ResponseBody> postTransactionReportRequestByTid(@Path("terminalId") String tId, @Body RequestBody requestBody);

    @POST(REPORT_FROM_UID_PATH)
    Call<ResponseBody> postTransactionReportRequest(@Path("uid") String uid, @Body RequestBody requestBody);
}
