/*
 * Posts a one-day report request under the configured terminal id and hands the three totals, on
 * the main thread, to the callback held from construction. ThsJsonCallback filters out failed
 * answers. Every failure, including one thrown by onSuccess, reaches reportCallback.onFailed.
 */
package com.calderex.transactionhistory.facade;

import android.content.Context;

import com.calderex.transactionhistory.facade.retrofit.ThsJsonCallback;
import com.calderex.transactionhistory.facade.retrofit.ThsRetrofitProvider;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Map;

/**
 * Asks the history server for this terminal's report of one day, id being the date as yyyy-MM-dd.
 * The answer's "charges", "refunds" and "netTotal" objects reach the callback as maps.
 */
public class ThsReportApi implements ThsFacade$ThsReportApi {

    /**
     * Built once and shared, since the same Map<String, String> type serves all three sections and
     * every call.
     */
    private static final Type MAP_TYPE = new TypeToken<Map<String, String>>() {}.getType();

    private final ThsFacade$ThsReportCallback reportCallback;

    public ThsReportApi(ThsFacade$ThsReportCallback reportCallback) {
        this.reportCallback = reportCallback;
    }

    @Override
    public void provideReport(String id, Context mContext) {
        // The body is just {"date": id}; id is sent as given, with no format check here.
        ThsRetrofitProvider.getApi(mContext)
                .postTransactionReportRequestByTid(ThsRetrofitProvider.getTerminalId(),
                        ThsRetrofitProvider.toJsonBody(Collections.singletonMap("date", id)))
                .enqueue(new ThsJsonCallback() {
                    @Override
                    protected void onJson(JsonObject json) {
                        Gson gson = new Gson();
                        // A missing section gives a null map. Numbers inside a section are read as
                        // strings, while a nested object makes fromJson throw and the report go to
                        // onFailed.
                        reportCallback.onSuccess(gson.fromJson(json.get("charges"), MAP_TYPE),
                                gson.fromJson(json.get("refunds"), MAP_TYPE),
                                gson.fromJson(json.get("netTotal"), MAP_TYPE));
                    }

                    @Override
                    protected void onFailed(Exception e) {
                        reportCallback.onFailed(e);
                    }
                });
    }
}
