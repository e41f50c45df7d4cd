/*
 * Represents one keystore entry of type 1 (secret key), 2 (private key with certificate path) or 3
 * (certificate only). Keys are converted to this provider's classes, exported and encrypted with
 * the entry password at construction, and decrypted again only in getKey. The DataReader
 * constructor and write() share one record layout: type byte, alias, creation time in
 * milliseconds, then algorithm and encrypted key for types 1 and 2, then path type and encoding
 * for types 2 and 3. The two must change together.
 */
package com.selrifen.skb.provider;

import binary.DataReader;
import binary.DataWriter;
import skb.error.SkbException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyStoreException;
import java.security.PrivateKey;
import java.security.cert.CertPath;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;

public class SkbKeyStoreEntry {
    private final int TYPE_CERTIFICATE = 3;
    private final int TYPE_PRIVATE = 2;
    private final int TYPE_SECRET = 1;
    public final String alias;
    public final Date creationDate;
    private final String algorithm;
    private final int entryType;
    private CertPath certPath;
    private final byte[] encryptedKey;

    /**
     * Keys not already from this provider are translated by algorithm name through SkbProvider's
     * secret-key or key factory; anything still neither SkbSecretKey nor SkbPrivateKey is
     * rejected. Every failure surfaces as a KeyStoreException wrapping the cause.
     */
    public SkbKeyStoreEntry(String str, Key key, char[] cArr, Certificate[] certificateArr) throws KeyStoreException {
        boolean z;
        this.alias = str;
        this.creationDate = new Date();
        String algorithm2 = key.getAlgorithm();
        this.algorithm = algorithm2;
        try {
            boolean z2 = key instanceof SkbKey;
            if (!z2) {
                if (key instanceof SecretKey) {
                    key = SecretKeyFactory.getInstance(algorithm2, new SkbProvider()).translateKey((SecretKey) key);
                }
                if (key instanceof PrivateKey) {
                    key = KeyFactory.getInstance(this.algorithm, new SkbProvider()).translateKey((PrivateKey) key);
                }
            }
            if (key instanceof SkbSecretKey) {
                this.entryType = 1;
                this.certPath = null;
                z = false;
            } else if (key instanceof SkbPrivateKey) {
                this.entryType = 2;
                z = true;
            } else {
                throw new KeyStoreException("Unsupported key type: " + key.getClass());
            }
            if (z) {
                // A private-key entry needs a chain; setCertificates throws on null, so such a key
                // cannot be stored without certificates.
                setCertificates(certificateArr);
            }
            this.encryptedKey = ClientSession.encryptKey(((SkbSecureKey) key).exportKey(), cArr);
        } catch (Exception e) {
            throw new KeyStoreException(e);
        }
    }

    public SkbKeyStoreEntry(String str, Certificate[] certificateArr) throws KeyStoreException {
        this.alias = str;
        this.creationDate = new Date();
        this.entryType = 3;
        this.algorithm = null;
        this.encryptedKey = null;
        setCertificates(certificateArr);
    }

    /**
     * Reads fields in exactly the order write() emits them; an unknown type byte throws
     * IOException.
     */
    public SkbKeyStoreEntry(DataReader dataReader) throws IOException, CertificateException {
        int a = dataReader.readByte();
        this.entryType = a;
        this.alias = dataReader.readString();
        this.creationDate = new Date(dataReader.readLong());
        if (a == 1) {
            this.algorithm = dataReader.readString();
            this.encryptedKey = dataReader.readBytes();
            this.certPath = null;
        } else if (a == 2) {
            this.algorithm = dataReader.readString();
            this.encryptedKey = dataReader.readBytes();
            this.certPath = readCertPath(dataReader);
        } else if (a == 3) {
            this.algorithm = null;
            this.encryptedKey = null;
            this.certPath = readCertPath(dataReader);
        } else {
            throw new IOException();
        }
    }

    /**
     * The path's type name is stored ahead of its encoding, so the matching CertificateFactory can
     * be obtained before decoding.
     */
    private static CertPath readCertPath(DataReader dataReader) throws IOException, CertificateException {
        return CertificateFactory.getInstance(dataReader.readString()).generateCertPath(new ByteArrayInputStream(dataReader.readBytes()));
    }

    /**
     * Returns null for secret-key entries, which never hold a path.
     */
    public Certificate[] getCertificates() {
        CertPath certPath2 = this.certPath;
        if (certPath2 == null) {
            return null;
        }
        List certificates = certPath2.getCertificates();
        return (Certificate[]) certificates.toArray(new Certificate[certificates.size()]);
    }

    /**
     * Passes the given password to ClientSession.decryptKey and wraps the result in the class
     * matching the entry type; certificate entries have no key and return null.
     */
    public Key getKey(char[] cArr) throws SkbException, IOException {
        int i = this.entryType;
        if (i == 1) {
            return new SkbSecretKey(this.algorithm, ClientSession.decryptKey(this.encryptedKey, cArr));
        }
        if (i != 2) {
            return null;
        }
        return new SkbPrivateKey(this.algorithm, ClientSession.decryptKey(this.encryptedKey, cArr));
    }

    public boolean isCertificateEntry() {
        return this.entryType == 3;
    }

    /**
     * The type check here mirrors the DataReader constructor; an unknown type throws before any
     * certificate data is written.
     */
    public void write(DataWriter dataWriter) throws IOException, CertificateEncodingException {
        dataWriter.writeByte(this.entryType);
        dataWriter.writeString(this.alias);
        dataWriter.writeLong(this.creationDate.getTime());
        int i = this.entryType;
        if (i == 1 || i == 2) {
            dataWriter.writeString(this.algorithm);
            dataWriter.writeBytes(this.encryptedKey);
        } else if (i != 3) {
            throw new IOException();
        }
        int i2 = this.entryType;
        if (i2 == 3 || i2 == 2) {
            dataWriter.writeString(this.certPath.getType());
            dataWriter.writeBytes(this.certPath.getEncoded());
        }
    }

    /**
     * Rejects a null array and secret-key entries. The CertificateFactory is chosen from the first
     * certificate's type, and the whole array becomes the path in its given order.
     */
    public void setCertificates(Certificate[] certificateArr) throws KeyStoreException {
        if (certificateArr == null || this.entryType == 1) {
            throw new KeyStoreException("Invalid entry");
        }
        try {
            this.certPath = CertificateFactory.getInstance(certificateArr[0].getType()).generateCertPath(Arrays.asList(certificateArr));
        } catch (CertificateException e) {
            throw new KeyStoreException(e);
        }
    }
}
