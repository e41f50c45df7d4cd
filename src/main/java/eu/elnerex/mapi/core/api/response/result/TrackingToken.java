/*
 * An immutable pair of a token string and its purpose, built through the builder. A purpose read
 * through TokenPurpose.byValue is null when the text is unknown.
 */
package eu.elnerex.mapi.core.api.response.result;

import eu.elnerex.mapi.core.api.request.TokenPurpose;

import lombok.Builder;
import lombok.Getter;
import lombok.experimental.Accessors;

/**
 * The token the terminal returned with a result, and what it is for.
 */
@Builder
@Getter
@Accessors(fluent = true)
public class TrackingToken {

    private String token;
    private TokenPurpose tokenPurpose;
}
