package eu.elnerex.mapi.core.api.request;

import eu.elnerex.mapi.core.payment.GermanEichrecht;

import lombok.Getter;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

/**
 * A financial advice (completion of a pre-authorisation).
 */
@Getter
@SuperBuilder
@Accessors(fluent = true)
public class FinancialAdviceRequest {
    private final GermanEichrecht germanEichrecht;
}
