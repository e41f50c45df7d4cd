/*
 * Receipt delivery choice; because the name is sent as is, renaming a constant changes what the
 * terminal receives.
 */
package eu.elnerex.mapi.core.payment;

/**
 * How the terminal hands over its receipts; the name is sent as is.
 */
public enum ReceiptMode {
    ReceiptsInResponse, ReceiptsAsDeviceRequest
}
