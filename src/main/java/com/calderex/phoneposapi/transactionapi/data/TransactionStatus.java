/*
 * Outcome states that also carry a failure reason and an answer code. Enum constants are single
 * shared instances, so setting these fields on one changes them for every holder. Each getDefault
 * method resets its constant to NONE and a null code before returning it.
 */
package com.calderex.phoneposapi.transactionapi.data;

import lombok.Getter;
import lombok.Setter;

@Getter
public enum TransactionStatus {
  FAILURE,
  SUCCESS,
  UNKNOWN,
  @Deprecated
  ANOTHER_OPERATION_IN_PROGRESS,
  @Deprecated
  RECOVERY_REQUIRED;

  @Setter
  private String answerCode;

  @Setter
  private FailureReason reason;

  // Written out so that Kotlin callers (the deep link) see the setter; Lombok's is the same.
  public void setReason(FailureReason reason) {
    this.reason = reason;
  }

  public static TransactionStatus getDefaultFailedState(){
    TransactionStatus failedState = FAILURE;
    failedState.reason = FailureReason.NONE;
    failedState.answerCode = null;
    return failedState;
  }

  public static TransactionStatus getDefaultSuccessfulState(){
    TransactionStatus successfulState = SUCCESS;
    successfulState.reason = FailureReason.NONE;
    successfulState.answerCode = null;
    return successfulState;
  }

  public static TransactionStatus getDefaultUnknownState(){
    TransactionStatus unknownState = UNKNOWN;
    unknownState.reason = FailureReason.NONE;
    unknownState.answerCode = null;
    return unknownState;
  }

  /**
   * Runs once per constant when the enum loads.
   */
  TransactionStatus() {
    this.reason = FailureReason.NONE;
  }

  @Override
  public String toString() {
    // Throws NullPointerException if reason has been set to null.
    return super.toString() + ", with failure reason: " + reason.toString() + ", and answerCode = " + answerCode;
  }

}
