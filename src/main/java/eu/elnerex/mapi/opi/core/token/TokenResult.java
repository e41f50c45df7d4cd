/*
 * Deprecated subclass of the core TokenResult that adds a Lombok super-builder and nothing else.
 */
package eu.elnerex.mapi.opi.core.token;

import lombok.experimental.SuperBuilder;

@Deprecated
@SuperBuilder
public class TokenResult extends eu.elnerex.mapi.core.api.response.result.TokenResult {}
