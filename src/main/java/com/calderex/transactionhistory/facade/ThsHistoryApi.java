/*
 * Builds the paged history request and posts it under the configured terminal id through
 * ThsRetrofitProvider. It turns the JSON answer into plain records for the callback held from
 * construction. ThsJsonCallback screens out failed answers, and any failure, including one thrown
 * while handling the answer, reaches thsCallback.onFailed.
 */
package com.calderex.transactionhistory.facade;

import android.content.Context;

import com.calderex.transactionhistory.facade.retrofit.ThsJsonCallback;
import com.calderex.transactionhistory.facade.retrofit.ThsRetrofitProvider;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Asks the history server for one page of this terminal's transactions that pass all filters.
 * The request is {"page": startPoint, "filters": [...]}; the answer {"page", "count", "items"}.
 */
public class ThsHistoryApi implements ThsFacade$ThsApi {

    private final ThsFacade$ThsCallback thsCallback;

    public ThsHistoryApi(ThsFacade$ThsCallback thsCallback) {
        this.thsCallback = thsCallback;
    }

    @Override
    public void retrieveData(List<ThsFacade$ThsFilter> filters, int startPoint, Context mContext) {
        // LinkedHashMap keeps page before filters in the JSON body. Gson serializes each filter by
        // its runtime class, so its own fields become the keys.
        Map<String, Object> request = new LinkedHashMap<>();
        request.put("page", startPoint);
        request.put("filters", filters);
        ThsRetrofitProvider.getApi(mContext)
                .postTransactionDataRequestByTid(ThsRetrofitProvider.getTerminalId(), ThsRetrofitProvider.toJsonBody(request))
                .enqueue(new ThsJsonCallback() {
                    @Override
                    protected void onJson(JsonObject json) {
                        // A missing items key yields null records. A missing page or count makes
                        // getAsInt throw, which ends in onFailed.
                        List<Map<String, String>> records = new Gson().fromJson(json.get("items"),
                                new TypeToken<List<Map<String, String>>>() {}.getType());
                        thsCallback.onSuccess(records, json.get("page").getAsInt(), json.get("count").getAsInt());
                    }

                    @Override
                    protected void onFailed(Exception e) {
                        thsCallback.onFailed(e);
                    }
                });
    }
}
