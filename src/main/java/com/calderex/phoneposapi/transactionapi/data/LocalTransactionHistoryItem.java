package com.calderex.phoneposapi.transactionapi.data;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

/**
 * Represents the resolution state of a specific local transaction.
 */
@Builder(builderClassName = "LocalTransactionHistoryItemBuilder", builderMethodName = "builder",
        buildMethodName = "build", setterPrefix = "with")
@AllArgsConstructor
@Data
public class LocalTransactionHistoryItem {
    /**
     * Unique request ID.
     */
    @SerializedName("requestId")
    private final String requestId;

    /** Indicates whether the transaction has resolved.
     * Possible values:
     * <li> true-The Transaction reached a final status (success or failure).
     * <li> false-The Transaction has not reached a final status.
     */
    @SerializedName("isResolved")
    private final boolean isResolved;

    /**
     * Only SUCCESS and FAILURE count as resolved; any other status, including null, gives an
     * unresolved item.
     */
    public static LocalTransactionHistoryItem getForStatus(String requestId, TransactionStatus status) {
        return new LocalTransactionHistoryItem(requestId, status == TransactionStatus.SUCCESS || status == TransactionStatus.FAILURE);
    }

    public static LocalTransactionHistoryItem getResolvedItem(String requestId) {
        return new LocalTransactionHistoryItem(requestId, true);
    }

    public static LocalTransactionHistoryItem getUnresolvedItem(String requestId) {
        return new LocalTransactionHistoryItem(requestId, false);
    }

    @Override
    public String toString() {
        // Renders as "abc" -> resolved for request ID abc; a null ID prints as "null" inside the
        // quotes.
        return "\"" + this.requestId + "\" -> " + (this.isResolved ? "resolved" : "unresolved");
    }
}
