/*
 * Type of a two-step transaction: Sale or Refund.
 */
package eu.elnerex.mapi.hardware.implementations.twostep;

public enum ETransactionType {
    Sale,
    Refund
}
