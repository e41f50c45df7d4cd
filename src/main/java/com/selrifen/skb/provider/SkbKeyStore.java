/*
 * KeyStore implementation keeping entries in an in-memory map from alias to SkbKeyStoreEntry,
 * whose keys are already encrypted under their own entry password. engineStore serializes a
 * version byte 1, an entry count and each entry, then passes the buffer and store password to
 * ClientSession.encryptStream. engineLoad reverses this through ClientSession.decryptStream and
 * the DataReader entry constructor. Changes exist only in memory until engineStore runs.
 */
package com.selrifen.skb.provider;

import binary.DataReader;
import binary.DataWriter;
import logs.TerminalActionLogHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

public class SkbKeyStore extends KeyStoreSpi {
    private static int version = 1;
    private final Map<String, SkbKeyStoreEntry> entries = new HashMap<String, SkbKeyStoreEntry>();

    /**
     * An existing alias is replaced; if building the entry throws, the old entry stays, because
     * put runs only after the constructor returns.
     */
    public void engineSetKeyEntry(String str, Key key, char[] cArr, Certificate[] certificateArr) throws KeyStoreException {
        this.entries.put(str, new SkbKeyStoreEntry(str, key, cArr, certificateArr));
    }

    public void engineSetKeyEntry(String str, byte[] bArr, Certificate[] certificateArr) {
        throw new UnsupportedOperationException();
    }

    public Enumeration<String> engineAliases() {
        return Collections.enumeration(this.entries.keySet());
    }

    public boolean engineContainsAlias(String str) {
        return this.entries.containsKey(str);
    }

    public void engineDeleteEntry(String str) {
        this.entries.remove(str);
    }

    public Certificate engineGetCertificate(String str) {
        Certificate[] engineGetCertificateChain = engineGetCertificateChain(str);
        if (engineGetCertificateChain == null || engineGetCertificateChain.length == 0) {
            return null;
        }
        return engineGetCertificateChain[0];
    }

    /**
     * Returns the first alias whose leading certificate equals the argument, in HashMap iteration
     * order, so when several aliases match, which one is returned is not fixed.
     */
    public String engineGetCertificateAlias(Certificate certificate) {
        for (String next : this.entries.keySet()) {
            if (certificate.equals(engineGetCertificate(next))) {
                return next;
            }
        }
        return null;
    }

    public Certificate[] engineGetCertificateChain(String str) {
        SkbKeyStoreEntry skbKeyStoreEntry = this.entries.get(str);
        if (skbKeyStoreEntry != null) {
            return skbKeyStoreEntry.getCertificates();
        }
        return null;
    }

    public Date engineGetCreationDate(String str) {
        SkbKeyStoreEntry skbKeyStoreEntry = this.entries.get(str);
        if (skbKeyStoreEntry != null) {
            return skbKeyStoreEntry.creationDate;
        }
        return null;
    }

    /**
     * A missing alias gives null; any failure while decrypting or rebuilding the key becomes an
     * UnrecoverableKeyException carrying only the original message.
     */
    public Key engineGetKey(String str, char[] cArr) throws UnrecoverableKeyException {
        SkbKeyStoreEntry skbKeyStoreEntry = this.entries.get(str);
        if (skbKeyStoreEntry != null) {
            try {
                return skbKeyStoreEntry.getKey(cArr);
            } catch (Exception e) {
                throw new UnrecoverableKeyException(e.getMessage());
            }
        } else {
            return null;
        }
    }

    public boolean engineIsCertificateEntry(String str) {
        SkbKeyStoreEntry skbKeyStoreEntry = this.entries.get(str);
        return skbKeyStoreEntry != null && skbKeyStoreEntry.isCertificateEntry();
    }

    /**
     * True for secret (type 1) and private (type 2) entries alike.
     */
    public boolean engineIsKeyEntry(String str) {
        SkbKeyStoreEntry skbKeyStoreEntry = this.entries.get(str);
        return skbKeyStoreEntry != null && !skbKeyStoreEntry.isCertificateEntry();
    }

    /**
     * The map is emptied first, so a null stream leaves an empty store, and an entry that fails to
     * read leaves it partly filled. A later entry with a repeated alias replaces the earlier one.
     */
    public void engineLoad(InputStream inputStream, char[] cArr) throws IOException, CertificateException {
        this.entries.clear();
        if (inputStream != null) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            ClientSession.decryptStream(inputStream, byteArrayOutputStream, cArr);
            DataReader dataReader = new DataReader(byteArrayOutputStream);
            int a = dataReader.readByte();
            if (a == 1) {
                int c = dataReader.readInt();
                for (int i = 0; i < c; i++) {
                    SkbKeyStoreEntry skbKeyStoreEntry = new SkbKeyStoreEntry(dataReader);
                    this.entries.put(skbKeyStoreEntry.alias, skbKeyStoreEntry);
                }
                return;
            }

            throw new IOException(TerminalActionLogHelper.concat("Unsupported key store version: ", a));
        }
    }

    /**
     * For an existing alias only the chain is replaced, with this single certificate. A
     * private-key entry keeps its key and stays a key entry, while a secret-key entry rejects the
     * change in setCertificates.
     */
    public void engineSetCertificateEntry(String str, Certificate certificate) throws KeyStoreException {
        if (certificate != null) {
            Certificate[] certificateArr = {certificate};
            SkbKeyStoreEntry skbKeyStoreEntry = this.entries.get(str);
            if (skbKeyStoreEntry != null) {
                skbKeyStoreEntry.setCertificates(certificateArr);
            } else {
                this.entries.put(str, new SkbKeyStoreEntry(str, certificateArr));
            }
        } else {
            throw new KeyStoreException("Null certificate");
        }
    }

    public int engineSize() {
        return this.entries.size();
    }

    /**
     * The layout written here must stay in step with engineLoad, which accepts only version byte
     * 1.
     */
    public void engineStore(OutputStream outputStream, char[] cArr) throws IOException, CertificateEncodingException {
        DataWriter dataWriter = new DataWriter(new ByteArrayOutputStream());
        dataWriter.writeByte(1);
        dataWriter.writeInt(this.entries.size());
        for (SkbKeyStoreEntry write : this.entries.values()) {
            write.write(dataWriter);
        }
        ClientSession.encryptStream(dataWriter.toByteArray(), outputStream, cArr);
    }
}
