/*
 * Holds one page of transaction history as Gson reads it from JSON: the transactions on the page,
 * the page's number and the total page count.
 */
package com.calderex.phoneposapi.transactionapi.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Builder(setterPrefix = "with")
@Data
public class TransactionHistoryListResponse {

    @SerializedName("data")
    private List<TransactionHistoryTransaction> data;

    /**
     * The page number and the page count are primitive ints, so a key missing from the JSON leaves
     * them at zero.
     */
    @SerializedName("pageNumber")
    private int pageNumber;

    @SerializedName("numberOfPages")
    private int numberOfPages;
}
