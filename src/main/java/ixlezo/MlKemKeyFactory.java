/*
 * A Bouncy Castle key factory SPI for ML-KEM keys and the Kyber identifiers. It turns PKCS#8 and
 * X.509 key info into MlKemPrivateKey and MlKemPublicKey and exports them back as encoded key
 * specs. The base class receives the accepted identifiers and calls generatePrivate or
 * generatePublic with the parsed info. This class only builds the key objects, maps each key class
 * to its spec type and rejects foreign keys.
 */
package ixlezo;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashSet;
import java.util.Set;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.bc.BCObjectIdentifiers;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.pqc.jcajce.provider.util.BaseKeyFactorySpi;

public class MlKemKeyFactory extends BaseKeyFactorySpi {
   /**
    * Static initialisers run in text order, so this empty set exists before the static block at
    * the end of the class fills it.
    */
   private static final Set<ASN1ObjectIdentifier> SUPPORTED_OIDS = new HashSet<ASN1ObjectIdentifier>();

   /**
    * The single-identifier form restricts the base class to one algorithm instead of the whole
    * set.
    */
   public MlKemKeyFactory(ASN1ObjectIdentifier identifier) {
      super(identifier);
   }

   public MlKemKeyFactory() {
      super(SUPPORTED_OIDS);
   }

   @Override
   public PrivateKey generatePrivate(PrivateKeyInfo info) throws IOException {
      // Decoding into ML-KEM parameters happens in the MlKemPrivateKey constructor, which may
      // throw IOException.
      return new MlKemPrivateKey(info);
   }

   @Override
   public PublicKey generatePublic(SubjectPublicKeyInfo info) throws IOException {
      return new MlKemPublicKey(info);
   }

   @Override
   public final KeySpec engineGetKeySpec(Key key, Class specClass) throws InvalidKeySpecException {
      // Dispatch is on the concrete key class: a private key yields only PKCS#8 and a public key
      // only X.509. For example, asking for X509EncodedKeySpec with a private key matches neither
      // branch and falls through to the final throw.
      if (key instanceof MlKemPrivateKey) {
         if (PKCS8EncodedKeySpec.class.isAssignableFrom(specClass)) {
            return new PKCS8EncodedKeySpec(key.getEncoded());
         }
      } else {
         // Any other key type is rejected here, with its class in the message, before the
         // requested spec class is examined.
         if (!(key instanceof MlKemPublicKey)) {
            StringBuilder message = new StringBuilder("Unsupported key type: ");
            message.append(key.getClass());
            message.append(".");
            throw new InvalidKeySpecException(message.toString());
         }

         if (X509EncodedKeySpec.class.isAssignableFrom(specClass)) {
            return new X509EncodedKeySpec(key.getEncoded());
         }
      }

      throw new InvalidKeySpecException("Unknown key specification: " + specClass + ".");
   }

   @Override
   public final Key engineTranslateKey(Key key) throws InvalidKeyException {
      // Returns the same object rather than converting it, so a key of any other class is rejected
      // even if it holds ML-KEM material.
      if (!(key instanceof MlKemPrivateKey) && !(key instanceof MlKemPublicKey)) {
         throw new InvalidKeyException("Unsupported key type");
      } else {
         return key;
      }
   }

   static {
      // Three identifiers from NISTObjectIdentifiers and three from BCObjectIdentifiers. Adding one here
      // widens what the no-argument constructor supports.
      SUPPORTED_OIDS.add(NISTObjectIdentifiers.id_alg_ml_kem_512);
      SUPPORTED_OIDS.add(NISTObjectIdentifiers.id_alg_ml_kem_768);
      SUPPORTED_OIDS.add(NISTObjectIdentifiers.id_alg_ml_kem_1024);
      SUPPORTED_OIDS.add(BCObjectIdentifiers.kyber512);
      SUPPORTED_OIDS.add(BCObjectIdentifiers.kyber768);
      SUPPORTED_OIDS.add(BCObjectIdentifiers.kyber1024);
   }
}
