/*
 * A two-state enum with no text mapping.
 */
package eu.elnerex.mapi.core.api.response;

/**
 * Whether the shift of a transaction overview is still open.
 */
public enum TransactionOverviewStatus {
    OPEN, CLOSED
}
