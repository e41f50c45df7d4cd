package crypto.key;

import java.security.PrivateKey;

import params.KeyParameters;

/**
 * A private key that also exposes its parameters and can give back its matching public key.
 */
public interface PrivateCryptoKey extends PrivateKey, CryptoKey
{

    /**
     * Return the parameters for this key.
     *
     * @return the parameters for this key.
     */
    @Override
    KeyParameters getParameters();

    /**
     * Return the public counterpart to this private key.
     *
     * @return a public key.
     */
    public PublicCryptoKey getPublicKey();
}
