/*
 * Implementations receive the CryptoSupport once through the constructor and share it in a final
 * protected field. The operations are overloads named a, b and c, told apart only by parameters
 * and result. a, b and c each take three byte arrays, and a and b also take four, the last a tag.
 * c returns a GcmMessage, which an a overload turns back into a String, and a(String) returns
 * nothing.
 */
package rub.crypto;

import com.calderex.possupport.utils.GcmMessage;

/**
 * The symmetric-crypto operations an implementation (GarnoMexCryptoSkb) provides: AES encryption
 * and decryption with an IV, GCM with a tag, and a PIN step.
 */
public abstract class BaseCrypto {
    protected final CryptoSupport support;

    protected BaseCrypto(CryptoSupport support) {
        this.support = support;
    }

    public abstract GcmMessage c(byte[] dataToEncrypt, byte[] symmetricKey, byte[] iv);

    public abstract String a(GcmMessage gcmMessage, byte[] symmetricKey, byte[] iv);

    public abstract void a(String pin);

    public abstract byte[] a(byte[] dataToEncrypt, byte[] symmetricKey, byte[] iv);

    public abstract byte[] a(byte[] data, byte[] key, byte[] iv, byte[] tag);

    public abstract byte[] b(byte[] dataToEncrypt, byte[] symmetricKey, byte[] iv);

    public abstract byte[] b(byte[] toDecrypt, byte[] key, byte[] iv, byte[] tag);
}
