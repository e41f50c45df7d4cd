/*
 * Extends the JCA public key type with a getter for the key's ML-KEM parameter set.
 */
package keys;

import java.security.PublicKey;

import org.bouncycastle.jcajce.spec.MLKEMParameterSpec;

/**
 * A post-quantum KEM public key (ixlezo.MlKemPublicKey) that names its parameter set.
 */
public interface PqcPublicKey extends PublicKey {

    MLKEMParameterSpec getParameterSpec();
}
