/*
 * Body of a paged transaction-history list query, which Gson serialises as a filter list, a page
 * index and a page size.
 */
package com.calderex.phoneposapi.transactionapi.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.AccessLevel;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder(builderClassName = "TransactionHistoryListRequestBuilder", builderMethodName = "builder",
        buildMethodName = "build", access = AccessLevel.PUBLIC, toBuilder = false, setterPrefix = "with")
@AllArgsConstructor
@NoArgsConstructor
public class TransactionHistoryListRequest {
    @SerializedName("filters")
    private List<TransactionHistoryFilter> filters;
    /**
     * The builder defaults request page 0 with 20 items; the filter list stays null unless it is
     * set.
     */
    @SerializedName("page")
    @Builder.Default
    private int page = 0;
    @SerializedName("itemCountForPage")
    @Builder.Default
    private int itemCountForPage = 20;
}
