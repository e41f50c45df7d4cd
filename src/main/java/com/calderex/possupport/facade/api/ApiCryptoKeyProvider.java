/*
 * Supplies three strings: one for encryption and decryption, one for data digests and one for
 * payload digests.
 */
package com.calderex.possupport.facade.api;

public interface ApiCryptoKeyProvider {
    String provideSymkForEncDecryption();

    String provideSymkForDataDigest();

    String provideSymkForPayloadDigest();
}
