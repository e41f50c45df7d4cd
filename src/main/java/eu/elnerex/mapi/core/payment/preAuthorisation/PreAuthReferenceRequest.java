/*
 * Immutable pair of version and auth reference, set only through the all-args constructor and read
 * by fluent getters.
 */
package eu.elnerex.mapi.core.payment.preAuthorisation;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * Reference of a pre-authorisation, for its later completion.
 */
@Getter
@ToString
@AllArgsConstructor
@Accessors(fluent = true)
public class PreAuthReferenceRequest {
    private final String version;
    private final String authReference;
}
