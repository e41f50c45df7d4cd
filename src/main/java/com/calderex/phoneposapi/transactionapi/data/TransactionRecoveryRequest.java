/*
 * Names the payment request to recover, with a flag that stays false unless it is set through the
 * all-args constructor, builder or setter.
 */
package com.calderex.phoneposapi.transactionapi.data;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder(setterPrefix = "with")
public class TransactionRecoveryRequest {
  private String paymentRequestId;
  private boolean isRecoveryRequired = false;

  public TransactionRecoveryRequest(String paymentRequestId) {
    this.paymentRequestId = paymentRequestId;
  }
}
