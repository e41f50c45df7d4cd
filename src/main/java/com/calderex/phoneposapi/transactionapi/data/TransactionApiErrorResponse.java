/*
 * Error response that adds a transaction result to the status and the two receipts held by
 * BaseResponse; all values are fixed at construction.
 */
package com.calderex.phoneposapi.transactionapi.data;

import lombok.Getter;

@Getter
public class TransactionApiErrorResponse extends BaseResponse {
    private final TransactionResult transactionResult;

    public TransactionApiErrorResponse(TransactionStatus transactionStatus, TransactionReceipt merchantReceipt, TransactionReceipt customerReceipt, TransactionResult transactionResult) {
        super(transactionStatus, merchantReceipt, customerReceipt);
        this.transactionResult = transactionResult;
    }
}
