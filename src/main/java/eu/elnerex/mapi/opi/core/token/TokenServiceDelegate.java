/*
 * Both callbacks do nothing by default, so an implementer overrides only the ones it needs.
 */
package eu.elnerex.mapi.opi.core.token;

import eu.elnerex.mapi.core.api.response.delegate.TokenDelegate;

/**
 * Token delegate of the deprecated API: also told the failed result.
 */
@Deprecated
public interface TokenServiceDelegate extends TokenDelegate {

    default void onTokenSuccess(TokenResult result) {
    }

    default void onTokenError(TokenResult result) {
    }
}
