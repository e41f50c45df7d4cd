/*
 * Immutable pre-authorisation input built with SuperBuilder. Every field is optional and stays
 * null unless it is set.
 */
package eu.elnerex.mapi.core.api.request;

import eu.elnerex.mapi.core.payment.Money;
import eu.elnerex.mapi.core.payment.preAuthorisation.Environment;

import lombok.Getter;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

/**
 * A pre-authorisation (OPI-NL): the amount reserved and, optionally, the least amount to deliver
 * and the token asked for.
 */
@Getter
@SuperBuilder
@Accessors(fluent = true)
public class PreAuthorisationRequest {
    private final Environment environment;
    private final String merchantReference;
    /**
     * Null means no minimum amount is given.
     */
    private final Money minimumAmount;
    /**
     * The boxed Integer keeps "no reference number" (null) apart from 0.
     */
    private final Integer referenceNumber;
    private final String requestId;
    /**
     * Set this to ask for a token of that purpose, or leave it null for none.
     */
    private final TokenPurpose tokenPurpose;
    private final Money totalAmount;
}
