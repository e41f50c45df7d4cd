package crypto.key;

import java.security.Key;

import params.KeyParameters;

/**
 * Adds access to the key's parameters on top of the standard Key contract.
 */
public interface CryptoKey extends Key
{

    /**
     * Return the parameters for this key.
     *
     * @return the parameters for this key.
     */
    KeyParameters getParameters();

}
