/*
 * Wraps Bouncy Castle ML-KEM private key parameters as a JCA private key, keeping any PKCS#8
 * attributes so that re-encoding includes them. All three fields are transient: serialisation
 * writes the PKCS#8 encoding, and deserialisation rebuilds the fields through init, the same path
 * the PrivateKeyInfo constructor takes. equals and hashCode both work from the encoded bytes.
 * getPublicKey derives the matching MlKemPublicKey from the embedded parameters.
 */
package ixlezo;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.pqc.crypto.mlkem.MLKEMPrivateKeyParameters;
import org.bouncycastle.pqc.crypto.util.PrivateKeyFactory;
import org.bouncycastle.pqc.crypto.util.PrivateKeyInfoFactory;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.Strings;

import keys.PqcPrivateKey;
import keys.PqcPublicKey;
import org.bouncycastle.jcajce.spec.MLKEMParameterSpec;

public class MlKemPrivateKey implements PqcPrivateKey {
   private static final long serialVersionUID = 1L;
   private transient MLKEMPrivateKeyParameters key;
   private transient String algorithm;
   /**
    * Stays null when the key is built from raw parameters; only init sets it.
    */
   private transient ASN1Set attributes;

   public MlKemPrivateKey(PrivateKeyInfo info) throws IOException {
      this.init(info);
   }

   public MlKemPrivateKey(MLKEMPrivateKeyParameters params) {
      this.key = params;
      // The name is uppercased here and in init so getAlgorithm gives the same form whichever
      // constructor was used.
      this.algorithm = Strings.toUpperCase(params.getParameters().getName());
   }

   private void init(PrivateKeyInfo info) throws IOException {
      this.attributes = info.getAttributes();
      // The cast throws ClassCastException if the info decodes to some other key parameter type.
      this.key = (MLKEMPrivateKeyParameters)PrivateKeyFactory.createKey(info);
      this.algorithm = Strings.toUpperCase(this.key.getParameters().getName());
   }

   private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      // With all fields transient, defaultReadObject restores nothing useful. The encoded bytes
      // that follow are the only key data.
      in.defaultReadObject();
      byte[] data = (byte[])in.readObject();
      this.init(PrivateKeyInfo.getInstance(data));
   }

   private void writeObject(ObjectOutputStream out) throws IOException {
      out.defaultWriteObject();
      // Writes the encoding as a single object, matching the single readObject call on the reading
      // side.
      out.writeObject(this.getEncoded());
   }

   public MLKEMPrivateKeyParameters getKey() {
      return this.key;
   }

   @Override
   public MLKEMParameterSpec getParameterSpec() {
      return MLKEMParameterSpec.fromName(this.key.getParameters().getName());
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof MlKemPrivateKey)) {
         return false;
      } else {
         MlKemPrivateKey otherKey = (MlKemPrivateKey)other;
         // Two keys with identical encodings, attributes included, are equal even if they were
         // built through different constructors.
         return Arrays.areEqual(this.getEncoded(), otherKey.getEncoded());
      }
   }

   @Override
   public final String getAlgorithm() {
      return this.algorithm;
   }

   @Override
   public byte[] getEncoded() {
      Object result = null;

      byte[] encoded;
      label16: {
         try {
            // If encoding throws IOException, result stays null and the method returns null
            // instead of propagating the exception.
            encoded = PrivateKeyInfoFactory.createPrivateKeyInfo(this.key, this.attributes).getEncoded();
         } catch (IOException e) {
            break label16;
         }

         result = encoded;
      }

      encoded = (byte[])result;
      return encoded;
   }

   @Override
   public String getFormat() {
      return "PKCS#8";
   }

   @Override
   public int hashCode() {
      // This agrees with equals because both go through getEncoded, which re-encodes the key on
      // every call.
      return Arrays.hashCode(this.getEncoded());
   }

   @Override
   public PqcPublicKey getPublicKey() {
      // Builds a new public key object on each call from the public parameters held inside the
      // private key.
      return new MlKemPublicKey(this.key.getPublicKeyParameters());
   }
}
