package eu.elnerex.mapi.opi.api.payment.response;

/**
 * Payment delegate of the deprecated API.
 */
@Deprecated
public interface PaymentDelegate extends eu.elnerex.mapi.opi.nl.payment.PaymentDelegate {
}
