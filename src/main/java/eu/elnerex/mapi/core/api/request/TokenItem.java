/*
 * Maps the three optional TokenItem attributes and keeps them as raw strings. tokenPurpose()
 * converts the stored text on each call, while the other getters return the strings unchanged.
 */
package eu.elnerex.mapi.core.api.request;

import hidden.org.simpleframework.xml.Attribute;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.NoArgsConstructor;

/**
 * The TokenItem element of OPI private data: a token and its purpose.
 */
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class TokenItem {

    @Attribute(name = "TokenPurpose", required = false)
    private String tokenPurpose;

    @Attribute(name = "Token", required = false)
    private String token;

    @Attribute(name = "SecretID", required = false)
    private String secretID;

    /**
     * This goes through TokenPurpose.byValue, so the match ignores case. For example, "payment"
     * gives PAYMENT, and any unknown or missing text gives null.
     */
    public TokenPurpose tokenPurpose() {
        return TokenPurpose.byValue(tokenPurpose);
    }

    public String token() {
        return token;
    }

    public String secretID() {
        return secretID;
    }
}
