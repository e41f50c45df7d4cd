/*
 * Holds a daily transaction report as Gson reads it: the raw date in epoch milliseconds, a status
 * with its accompanying message, and maps of charges, refunds and net totals. The hand-written
 * getDate replaces Lombok's getter, so callers get a calendar date, and getDateAsEpoch exposes the
 * stored number.
 */
package com.calderex.phoneposapi.transactionapi.data;

import com.google.gson.annotations.SerializedName;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Builder(setterPrefix = "with")
@Data
public class TransactionHistoryReportResponse {

    @SerializedName("date")
    private Long date;

    @SerializedName("status")
    private String status;

    @SerializedName("msgKO")
    private String msgKO;

    @SerializedName("charges")
    private Map<String, String> charges;

    @SerializedName("refunds")
    private Map<String, String> refunds;

    @SerializedName("netTotal")
    private Map<String, String> netTotal;


    // The date is held as epoch milliseconds and read as a UTC calendar date.
    public LocalDate getDate() {
        // A missing date gives null, because unboxing it for ofEpochMilli would throw.
        if (date == null) {
            return null;
        }
        // A fixed UTC zone makes the day independent of the JVM's default zone; for example
        // 86400000 gives 1970-01-02.
        return Instant.ofEpochMilli(date).atZone(ZoneId.of("UTC")).toLocalDate();
    }

    public Long getDateAsEpoch() {
        return date;
    }
}
