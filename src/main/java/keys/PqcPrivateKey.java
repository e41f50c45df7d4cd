/*
 * Extends the JCA private key type so a key can also report its ML-KEM parameter set and its
 * matching public key.
 */
package keys;

import java.security.PrivateKey;

import org.bouncycastle.jcajce.spec.MLKEMParameterSpec;

/**
 * A post-quantum KEM private key (ixlezo.MlKemPrivateKey) that names its parameter set and gives
 * its public key.
 */
public interface PqcPrivateKey extends PrivateKey {

    MLKEMParameterSpec getParameterSpec();

    PqcPublicKey getPublicKey();
}
