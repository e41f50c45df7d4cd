package eu.elnerex.mapi.opi.nl.payment;

/**
 * OPI-NL payment delegate of the deprecated API.
 */
@Deprecated
public interface PaymentDelegate extends eu.elnerex.mapi.core.api.response.delegate.PaymentDelegate {
}
