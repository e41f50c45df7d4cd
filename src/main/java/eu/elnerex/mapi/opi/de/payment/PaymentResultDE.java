package eu.elnerex.mapi.opi.de.payment;

import eu.elnerex.mapi.core.payment.PaymentResult;

import lombok.ToString;

/**
 * The result of an OPI-DE payment that did not succeed.
 */
@ToString(callSuper = true)
public class PaymentResultDE extends PaymentResult {
}
