package eu.elnerex.mapi.core.payment.receipt;

/**
 * A logo printed on a receipt; carried through PaymentReceipt as is.
 */
public class Logo {
}
