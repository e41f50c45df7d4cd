package eu.elnerex.mapi.opi.de.payment;

/**
 * The OPI-DE card-read delegate.
 */
public interface CardReadDelegate extends eu.elnerex.mapi.core.payment.CardReadDelegate {
}
