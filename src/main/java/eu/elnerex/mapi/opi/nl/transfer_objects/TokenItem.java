/*
 * Carries a token, its secret ID and a purpose string as three optional XML attributes, and turns
 * the purpose into a TokenPurpose only when asked. Instances come either from the builder, which
 * collects the values and passes them to the private three-argument constructor, or from the
 * public four-argument constructor.
 */
package eu.elnerex.mapi.opi.nl.transfer_objects;

import eu.elnerex.mapi.core.api.request.TokenPurpose;

import hidden.org.simpleframework.xml.Attribute;

public class TokenItem {
    @Attribute(name = "TokenPurpose", required = false)
    private String tokenPurpose;

    @Attribute(name = "Token", required = false)
    private String token;

    @Attribute(name = "SecretID", required = false)
    private String secretID;

    /**
     * Leaves all three fields null.
     */
    private TokenItem() {
    }

    private TokenItem(String tokenPurpose, String token, String secretID) {
        this.tokenPurpose = tokenPurpose;
        this.token = token;
        this.secretID = secretID;
    }

    // The trailing int parameter is ignored.
    public TokenItem(String tokenPurpose, String token, String secretID, int marker) {
        this(tokenPurpose, token, secretID);
    }

    public static TokenItemBuilder builder() {
        return new TokenItemBuilder();
    }

    public String secretID() {
        return this.secretID;
    }

    public String token() {
        return this.token;
    }

    /**
     * Converts the stored string with TokenPurpose.byValue on every call rather than keeping the
     * result; a missing attribute passes null.
     */
    public TokenPurpose tokenPurpose() {
        return TokenPurpose.byValue(this.tokenPurpose);
    }

    /**
     * Each setter returns the builder for chaining, and any field never set reaches build as null.
     */
    public static class TokenItemBuilder {
        private String tokenPurpose;
        private String token;
        private String secretID;

        public TokenItem build() {
            return new TokenItem(this.tokenPurpose, this.token, this.secretID);
        }

        public TokenItemBuilder secretID(String secretID) {
            this.secretID = secretID;
            return this;
        }

        @Override
        public String toString() {
            // Prints all three values, including the token and the secret ID.
            return "TokenItem.TokenItemBuilder(tokenPurpose=" + this.tokenPurpose + ", token=" + this.token + ", secretID=" + this.secretID + ")";
        }

        public TokenItemBuilder token(String token) {
            this.token = token;
            return this;
        }

        public TokenItemBuilder tokenPurpose(String tokenPurpose) {
            this.tokenPurpose = tokenPurpose;
            return this;
        }
    }
}
