/*
 * Wraps ML-KEM public key parameters as a JCA public key in X.509 SubjectPublicKeyInfo form. The
 * encoding is computed on the first getEncoded call and cached, and callers always receive a copy.
 * Serialisation stores that encoding, and readObject rebuilds the key through init and setKey, the
 * same path the SubjectPublicKeyInfo constructor takes.
 */
package ixlezo;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.pqc.crypto.mlkem.MLKEMPublicKeyParameters;
import org.bouncycastle.pqc.crypto.util.PublicKeyFactory;
import org.bouncycastle.pqc.jcajce.provider.util.KeyUtil;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.Strings;

import keys.PqcPublicKey;
import org.bouncycastle.jcajce.spec.MLKEMParameterSpec;

public class MlKemPublicKey implements PqcPublicKey {
   private static final long serialVersionUID = 1L;
   private transient MLKEMPublicKeyParameters key;
   private transient String algorithm;
   /**
    * A lazy cache for getEncoded. Being transient, it is empty after deserialisation and refilled
    * on first use.
    */
   private transient byte[] encoded;

   public MlKemPublicKey(SubjectPublicKeyInfo info) throws IOException {
      this.init(info);
   }

   public MlKemPublicKey(MLKEMPublicKeyParameters params) {
      this.setKey(params);
   }

   private void init(SubjectPublicKeyInfo info) throws IOException {
      // The cast throws ClassCastException if the info decodes to some other key parameter type.
      this.setKey((MLKEMPublicKeyParameters)PublicKeyFactory.createKey(info));
   }

   private void setKey(MLKEMPublicKeyParameters params) {
      this.key = params;
      // Uppercasing keeps getAlgorithm consistent across both constructors and deserialisation.
      this.algorithm = Strings.toUpperCase(params.getParameters().getName());
   }

   private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      in.defaultReadObject();
      byte[] data = (byte[])in.readObject();
      this.init(SubjectPublicKeyInfo.getInstance(data));
   }

   private void writeObject(ObjectOutputStream out) throws IOException {
      out.defaultWriteObject();
      out.writeObject(this.getEncoded());
   }

   public MLKEMPublicKeyParameters getKey() {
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
      } else if (!(other instanceof MlKemPublicKey)) {
         return false;
      } else {
         MlKemPublicKey otherKey = (MlKemPublicKey)other;
         return Arrays.areEqual(this.getEncoded(), otherKey.getEncoded());
      }
   }

   @Override
   public final String getAlgorithm() {
      return this.algorithm;
   }

   @Override
   public byte[] getEncoded() {
      if (this.encoded == null) {
         // Filled on the first call; later calls, and equals and hashCode through them, reuse the
         // cached bytes.
         this.encoded = KeyUtil.getEncodedSubjectPublicKeyInfo(this.key);
      }

      // Returning a clone means a caller that modifies the array cannot change the cached encoding
      // or affect later equality checks.
      return Arrays.clone(this.encoded);
   }

   @Override
   public String getFormat() {
      return "X.509";
   }

   @Override
   public int hashCode() {
      // This agrees with equals, since both hash and compare the same encoded bytes.
      return Arrays.hashCode(this.getEncoded());
   }
}
