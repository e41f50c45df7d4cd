/*
 * Built through the builder and read through getters only, since there are no setters. Leave
 * amount null for a token that is not tied to an amount.
 */
package eu.elnerex.mapi.core.api.request;

import eu.elnerex.mapi.core.payment.Money;

import lombok.Builder;
import lombok.Getter;
import lombok.experimental.Accessors;

/**
 * Asks the terminal for a card token, optionally for an amount.
 */
@Builder
@Getter
@Accessors(fluent = true)
public class TokenRequest {

    private TokenPurpose tokenPurpose;
    private Money amount;
}
