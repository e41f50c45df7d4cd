package crypto.key;

import java.security.PublicKey;

import params.KeyParameters;

/**
 * A public key that also exposes its parameters and its raw key data as bytes.
 */
public interface PublicCryptoKey extends PublicKey, CryptoKey
{
    /**
     * Return the parameters for this key.
     *
     * @return the parameters for this key.
     */
    @Override
    KeyParameters getParameters();

    /**
     * Return the public key data.
     *
     * @return the key data as bytes.
     */
    byte[] getPublicData();
}
