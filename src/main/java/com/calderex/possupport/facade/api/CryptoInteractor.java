package com.calderex.possupport.facade.api;

import java.util.Map;

/**
 * String-based crypto: encrypt and decrypt with a given key, make an AES IV, check data and
 * payload signatures, and compute digests, the payload digest taking a map plus an array of keys.
 */
public interface CryptoInteractor {
    String encrypt(String data, String key);

    String decrypt(String data, String key);

    String generateAesIv();

    boolean isDataSignedCorrectly(String data, String signature);

    boolean isPayloadSignedCorrectly(String data, String signature);

    String getDataDigest(String data);

    String getPayloadDigest(Map<String, String> payload, String[] keys);
}
