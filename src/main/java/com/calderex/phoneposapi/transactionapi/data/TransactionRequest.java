package com.calderex.phoneposapi.transactionapi.data;

import annotations.FieldName;

import lombok.Builder;
import lombok.Data;

@Data
@Builder(setterPrefix = "with")
public class TransactionRequest {

  /**
   * Each FieldName value matches its field's own name.
   */
  @FieldName("transactionType")
  private final TransactionType transactionType;

  @FieldName("money")
  private final Money money;

  @FieldName("language")
  private final String language;

  @FieldName("additionalHostData")
  private final String additionalHostData;

  @FieldName("transactionId")
  private final String transactionId;

  @FieldName("tip")
  private final Money tip;

  /**
   * Lombok's builder calls this constructor with arguments in field order, so the parameter order
   * must match the field order.
   */
  public TransactionRequest(TransactionType transactionType, Money money, String language,
      String additionalHostData, String transactionId, Money tip) {
    this.transactionType = transactionType;
    this.money = money;
    this.language = language;
    this.additionalHostData = additionalHostData;
    this.transactionId = transactionId;
    this.tip = tip;
  }

  /**
   * Same value as getTransactionType().
   */
  @Deprecated(forRemoval = true)
  public TransactionType getPaymentType() {
    return transactionType;
  }


}
