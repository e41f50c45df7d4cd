/*
 * Adds the transaction result to the base response's status and its customer and merchant
 * receipts; Lombok generates a getter for the result only.
 */
package com.calderex.phoneposapi.transactionapi.data;

import lombok.Getter;

@Getter
public class TransactionResponse extends BaseResponse {
  private final TransactionResult transactionResult;

  public TransactionResponse(TransactionStatus status, TransactionReceipt customerReceipt,
      TransactionReceipt merchantReceipt, TransactionResult transactionResult) {
    super(status, customerReceipt, merchantReceipt);
    this.transactionResult = transactionResult;
  }
}
