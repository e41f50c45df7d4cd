/*
 * Generates an ML-KEM-768 key pair with Bouncy Castle, wraps the private key, and checks that the
 * wrappers and the key factory agree. The public key is derived from the private one. Both keys
 * encode and then decode through the factory to keys equal to the originals. The factory's
 * key-spec export accepts X.509 for a public key and refuses PKCS#8 with a fixed message.
 */
package ixlezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.pqc.crypto.mlkem.MLKEMKeyGenerationParameters;
import org.bouncycastle.pqc.crypto.mlkem.MLKEMKeyPairGenerator;
import org.bouncycastle.pqc.crypto.mlkem.MLKEMParameters;
import org.bouncycastle.pqc.crypto.mlkem.MLKEMPrivateKeyParameters;
import org.junit.Test;

/** The ML-KEM key wrappers and their factory on Bouncy Castle keys. */
public class MlKemKeysTest {

    @Test
    public void keysRoundTripThroughTheirEncodingsAndTheFactory() throws Exception {
        MLKEMKeyPairGenerator generator = new MLKEMKeyPairGenerator();
        // The parameter set chosen here is what getAlgorithm and the spec name report back as
        // ML-KEM-768.
        generator.init(new MLKEMKeyGenerationParameters(new SecureRandom(), MLKEMParameters.ml_kem_768));
        AsymmetricCipherKeyPair pair = generator.generateKeyPair();
        MlKemPrivateKey privateKey = new MlKemPrivateKey((MLKEMPrivateKeyParameters) pair.getPrivate());

        assertEquals("ML-KEM-768", privateKey.getAlgorithm());
        assertEquals("ML-KEM-768", privateKey.getParameterSpec().getName());
        MlKemPublicKey publicKey = (MlKemPublicKey) privateKey.getPublicKey();
        assertEquals("X.509", publicKey.getFormat());
        // Each getEncoded call returns a distinct array instance.
        assertNotSame(publicKey.getEncoded(), publicKey.getEncoded());

        MlKemKeyFactory factory = new MlKemKeyFactory();
        // The X.509 bytes decode back to a key that is equal to the original and has the same hash
        // code, so equality goes by content.
        PublicKey decoded = factory.engineGeneratePublic(new X509EncodedKeySpec(publicKey.getEncoded()));
        assertEquals(publicKey, decoded);
        assertEquals(publicKey.hashCode(), decoded.hashCode());
        // The private key round-trips the same way through its PKCS#8 encoding.
        assertEquals(privateKey, factory.engineGeneratePrivate(new PKCS8EncodedKeySpec(privateKey.getEncoded())));
        assertTrue(factory.engineGetKeySpec(publicKey, X509EncodedKeySpec.class) instanceof X509EncodedKeySpec);
        try {
            factory.engineGetKeySpec(publicKey, PKCS8EncodedKeySpec.class);
            fail();
        } catch (InvalidKeySpecException expected) {
            // The message names the requested spec class as Class.toString renders it, and ends
            // with a period.
            assertEquals("Unknown key specification: " + PKCS8EncodedKeySpec.class + ".", expected.getMessage());
        }
    }
}
