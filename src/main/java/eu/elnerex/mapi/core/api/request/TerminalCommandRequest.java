/*
 * Immutable values for a terminal command. The amounts are Money, while the prepaid card and
 * serial number are plain strings, and all fields are null unless they are set.
 */
package eu.elnerex.mapi.core.api.request;

import eu.elnerex.mapi.core.payment.Money;

import lombok.Builder;
import lombok.Getter;
import lombok.experimental.Accessors;

/**
 * Values a terminal command (online agent) carries.
 */
@Getter
@Builder
@Accessors(fluent = true)
public class TerminalCommandRequest {
    private final Money totalAmount;
    private final Money reducedTaxAmount;
    private final String prepaidCard;
    private final String serialNumber;
}
