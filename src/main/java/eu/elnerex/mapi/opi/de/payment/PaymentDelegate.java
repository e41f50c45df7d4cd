/*
 * Adds one OPI-DE callback to the core payment delegate; its default body ignores the result, so
 * implementing it is optional.
 */
package eu.elnerex.mapi.opi.de.payment;

/**
 * The OPI-DE payment delegate: a declined or failed payment also comes to onPaymentError.
 */
public interface PaymentDelegate extends eu.elnerex.mapi.core.api.response.delegate.PaymentDelegate {
    default void onPaymentError(PaymentResultDE paymentResult) {
    }
}
