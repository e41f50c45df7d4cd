/*
 * Built through the builder. chip, contactless and magneticStripe default to true, so
 * builder().build() enables all three readers. Fields without a default start as false or null.
 */
package eu.elnerex.mapi.core.api.request;

import eu.elnerex.mapi.core.payment.HashAlgorithm;

import lombok.Builder;
import lombok.Getter;
import lombok.experimental.Accessors;

/**
 * Which readers a card read uses and what it returns.
 */
@Getter
@Builder
@Accessors(fluent = true)
public class CardReadRequest {
    @Builder.Default
    private final boolean chip = true;
    @Builder.Default
    private final boolean contactless = true;
    @Builder.Default
    private final boolean magneticStripe = true;
    /**
     * This plain boolean has no builder default, so it stays false unless it is set.
     */
    private final boolean readMifareUID;
    private final AgeVerification ageVerification;
    private final HashAlgorithm hashAlgorithm;
    private final String customerSaltIndex;
}
