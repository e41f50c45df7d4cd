/*
 * An immutable record of how the card holder was authenticated. Lombok generates fluent getters,
 * toString, a builder and the all-field constructor in field order, which the three-argument form
 * calls.
 */
package eu.elnerex.mapi.core;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * How the card holder was authenticated for a payment.
 */
@Getter
@Builder
@ToString
@AllArgsConstructor
@Accessors(fluent = true)
public class PaymentAuthenticationDetails {
    private final String cardHolderAuthentication;
    private final Boolean requestCustomerIdentification;
    private final Boolean requestCustomerSignature;
    private final Boolean requestMerchantSignature;

    /**
     * What the terminal asked for (OPI-NL): customer identification and the two signatures.
     */
    public PaymentAuthenticationDetails(Boolean requestCustomerIdentification, Boolean requestCustomerSignature,
            Boolean requestMerchantSignature) {
        // Leaves cardHolderAuthentication null, so its getter returns null for details built this
        // way.
        this(null, requestCustomerIdentification, requestCustomerSignature, requestMerchantSignature);
    }
}
