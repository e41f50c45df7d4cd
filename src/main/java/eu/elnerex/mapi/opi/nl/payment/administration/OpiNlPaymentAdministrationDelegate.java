package eu.elnerex.mapi.opi.nl.payment.administration;

import eu.elnerex.mapi.opi.api.administration.response.PaymentAdministrationDelegate;

/**
 * Administration delegate of the OPI-NL flows (deprecated API).
 */
@Deprecated
public interface OpiNlPaymentAdministrationDelegate extends PaymentAdministrationDelegate {
}
