package eu.elnerex.mapi.core.payment.receipt;

/**
 * A barcode printed on a receipt; carried through PaymentReceipt as is.
 */
public class Barcode {
}
