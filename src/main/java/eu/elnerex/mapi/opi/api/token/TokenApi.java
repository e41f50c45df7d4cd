package eu.elnerex.mapi.opi.api.token;

/**
 * Token API of the deprecated interface.
 */
@Deprecated
public interface TokenApi extends eu.elnerex.mapi.core.api.TokenApi {
}
