package eu.elnerex.mapi.opi.de.payment;

/**
 * The OPI-DE card-reader-status delegate.
 */
public interface CardReaderStatusDelegate extends eu.elnerex.mapi.core.payment.CardReaderStatusDelegate {
}
