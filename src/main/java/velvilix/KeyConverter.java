/*
 * Declares conversion of BouncyCastle SubjectPublicKeyInfo and PrivateKeyInfo structures into JCA
 * PublicKey and PrivateKey objects; either conversion may throw IOException.
 */
package velvilix;

import java.io.IOException;
import java.security.PrivateKey;
import java.security.PublicKey;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

public interface KeyConverter {
    PublicKey toPublicKey(SubjectPublicKeyInfo keyInfo) throws IOException;
    PrivateKey toPrivateKey(PrivateKeyInfo keyInfo) throws IOException;
}
