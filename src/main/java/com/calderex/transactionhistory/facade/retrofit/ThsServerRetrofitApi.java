package com.calderex.transactionhistory.facade.retrofit;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

import rub.a.ar1;
import rub.a.nf;
import rub.a.up1;

public interface ThsServerRetrofitApi {

    String PAYMENTS_BY_TID_PATH = "api/payments/per/terminalid/{terminalId}";
    String PAYMENTS_FROM_UID_PATH = "api/payments/per/terminalid/from/uid/{uid}";
    String REPORT_BY_TID_PATH = "api/report/per/terminalid/{terminalId}";
    String REPORT_FROM_UID_PATH = "api/report/per/terminalid/from/uid/{uid}";

    @up1(PAYMENTS_BY_TID_PATH)
    Call<ResponseBody> postTransactionDataRequestByTid(@ar1("terminalId") String tid, @nf RequestBody requestBody);

    @up1(PAYMENTS_FROM_UID_PATH)
    Call<ResponseBody> postTransactionDataRequest(@ar1("uid") String uid, @nf RequestBody requestBody);

    @up1(REPORT_BY_TID_PATH)
    Call<ResponseBody> postTransactionReportRequestByTid(@ar1("terminalId") String tId, @nf RequestBody requestBody);

    @up1(REPORT_FROM_UID_PATH)
    Call<ResponseBody> postTransactionReportRequest(@ar1("uid") String uid, @nf RequestBody requestBody);
}
