/*
 * Extends Result through SuperBuilder, so one builder sets the shared fields and these three. Only
 * getters are added for these three. The two booleans default to false when they are not set.
 */
package eu.elnerex.mapi.core.api.response.result;

import eu.elnerex.mapi.core.Result;
import eu.elnerex.mapi.core.payment.Money;

import lombok.Getter;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

/**
 * Result of a token operation (card validation, pre-authorisation, financial advice, card UID):
 * the common result fields plus the total amount and what the receipt leaves out.
 */
@SuperBuilder
@Getter
@Accessors(fluent = true)
public class TokenResult extends Result {

    private Money totalAmount;
    private boolean suppressPrintVat;
    private boolean suppressPrintAmount;
}
