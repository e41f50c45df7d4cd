/*
 * Implements CryptoInteractor entirely in native code: IV generation, a data digest and its
 * signature check, a digest over named headers and its signature check, and encryption and
 * decryption with an IV. Each instance keeps the ApiCryptoKeyProvider passed to its two-step
 * native constructor, while a single static GarnoMexCryptoSkb is shared by every instance. The
 * static blocks load the library first and then call COI.
 */
package com.calderex.possupport.api.security.cryptoInteractor;

import com.calderex.possupport.crypto.GarnoMexCryptoSkb;
import com.calderex.possupport.facade.api.ApiCryptoKeyProvider;
import com.calderex.possupport.facade.api.CryptoInteractor;

import java.util.Map;

public class SkbCryptoInteractor implements CryptoInteractor {
    static { System.loadLibrary("calderex_supportcomponents"); calderex_supportcomponents.Loader.l(-1955852662); }

    private static native Object[] $calderex_supportcomponents$B0294b3a5(ApiCryptoKeyProvider keyProvider); private static native void $calderex_supportcomponents$COI();

    private static native void $calderex_supportcomponents$E0294b3a5(Object instance, Object str);

    static { $calderex_supportcomponents$COI(); }

    /**
     * Static, so one value serves every instance; no Java code here assigns it.
     */
    public static GarnoMexCryptoSkb crypto;
    public ApiCryptoKeyProvider keyProvider;

    public SkbCryptoInteractor(ApiCryptoKeyProvider keyProvider) { Object[] str = $calderex_supportcomponents$B0294b3a5(keyProvider); $calderex_supportcomponents$E0294b3a5(this, str); }

    @Override
    public native String generateAesIv();

    @Override
    public native String getDataDigest(final String inputData);

    @Override
    public native boolean isDataSignedCorrectly(final String digest, final String signature);

    @Override
    public native String getPayloadDigest(Map<String, String> headers, final String[] signedHeaderNames);

    @Override
    public native boolean isPayloadSignedCorrectly(final String payloadDigest, final String signature);

    /**
     * iv is a String, the same type that generateAesIv returns.
     */
    @Override
    public native String encrypt(String inputData, String iv);

    @Override
    public native String decrypt(String inputData, String iv);
}
