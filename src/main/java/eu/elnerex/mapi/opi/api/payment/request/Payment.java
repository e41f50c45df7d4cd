/*
 * Subclass of the core payment type that adds a deprecated static newBuilder alias for builder().
 */
package eu.elnerex.mapi.opi.api.payment.request;

import lombok.Generated;
import lombok.experimental.SuperBuilder;

@SuperBuilder
@Deprecated
public class Payment extends eu.elnerex.mapi.core.payment.Payment {

	@Deprecated
	public static PaymentBuilder newBuilder() {
		return builder();
	}

}
