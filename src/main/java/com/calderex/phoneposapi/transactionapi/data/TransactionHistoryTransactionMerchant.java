/*
 * Identifies the merchant behind a history transaction by its institution and merchant id, both
 * kept as strings that Gson maps from JSON keys of the same names.
 */
package com.calderex.phoneposapi.transactionapi.data;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Builder(setterPrefix = "with")
@Data
public class TransactionHistoryTransactionMerchant {

    @SerializedName("institution")
    private String institution;

    @SerializedName("merchantId")
    private String merchantId;
}
