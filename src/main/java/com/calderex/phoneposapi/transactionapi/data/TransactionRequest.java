/*
 * Immutable transaction request whose fields Gson serializes under their own names; Lombok adds
 * getters, equality and the builder.
 */
package com.calderex.phoneposapi.transactionapi.data;

import com.google.gson.annotations.SerializedName;

import lombok.Builder;
import lombok.Data;

@Data
@Builder(setterPrefix = "with")
public class TransactionRequest {

  @SerializedName("transactionType")
  private final TransactionType transactionType;

  @SerializedName("money")
  private final Money money;

  @SerializedName("language")
  private final String language;

  @SerializedName("additionalHostData")
  private final String additionalHostData;

  @SerializedName("transactionId")
  private final String transactionId;

  @SerializedName("tip")
  private final Money tip;

  /**
   * Parameters follow field declaration order, which is the order the class-level builder passes
   * them in; no argument is checked for null.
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
   * Returns the same value as getTransactionType.
   */
  @Deprecated(forRemoval = true)
  public TransactionType getPaymentType() {
    return transactionType;
  }


}
