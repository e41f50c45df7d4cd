/*
 * Carries the one calendar date a transaction history report is requested for, built through a
 * withDate builder or the all-arguments constructor.
 */
package com.calderex.phoneposapi.transactionapi.data;

import com.google.gson.annotations.SerializedName;

import java.time.LocalDate;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

@AllArgsConstructor
@Builder(setterPrefix = "with")
@Data
public class TransactionHistoryReportRequest {

    @SerializedName("date")
    private LocalDate date;
}
