/*
 * Error details for a transaction-history request: an internal code string plus a coarse category.
 * The builder defaults the category to OTHER, while the single-string constructor derives the
 * category from the code.
 */
package com.calderex.phoneposapi.transactionapi.data;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder(builderClassName = "TransactionHistoryErrorResponseBuilder", builderMethodName = "builder",
        buildMethodName = "build", toBuilder = false, setterPrefix = "with")
@AllArgsConstructor
@NoArgsConstructor
public class TransactionHistoryErrorResponse {
    public enum TransactionHistoryError {
        OTHER,
        TERMINAL_IN_UNSUPPORTED_STATE,
        TERMINAL_CONNECTION_FAILURE
    }

    private String internalErrorCode;

    @Builder.Default
    private TransactionHistoryError error = TransactionHistoryError.OTHER;

    /**
     * Maps the code "2312" to TERMINAL_CONNECTION_FAILURE and every other code to OTHER. A null
     * code throws NullPointerException from equals, and TERMINAL_IN_UNSUPPORTED_STATE is never
     * chosen here.
     */
    public TransactionHistoryErrorResponse(final String internalErrorCode) {
        this.internalErrorCode = internalErrorCode;
        // 2312 is the internal code for a failed terminal connection
        if (internalErrorCode.equals(String.valueOf(2312))) {
            this.error = TransactionHistoryError.TERMINAL_CONNECTION_FAILURE;
        } else {
            this.error = TransactionHistoryError.OTHER;
        }
    }
}
