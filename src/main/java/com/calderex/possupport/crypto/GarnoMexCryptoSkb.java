/*
 * A subclass of BaseCrypto from rub.crypto whose only Java-bodied member is the constructor, which
 * passes a CryptoSupport up to the superclass. Every other method is native. These are static
 * byte-array routines that take data with a key and sometimes an iv, a tag or an int length, plus
 * final instance methods with the same argument shapes, several of them marked as BaseCrypto
 * overrides. The static blocks load the library, call Loader.l and then COI before the first
 * instance is built.
 */
package com.calderex.possupport.crypto;

import com.calderex.possupport.utils.GcmMessage;

import rub.crypto.BaseCrypto;
import rub.crypto.CryptoSupport;

public class GarnoMexCryptoSkb extends BaseCrypto {
    static { System.loadLibrary("calderex_supportcomponents"); calderex_supportcomponents.Loader.l(1893589255); }

    private static native void $calderex_supportcomponents$COI();

    static { $calderex_supportcomponents$COI(); }

    /**
     * The super call is the constructor's only step. Unlike the other classes here that use a
     * two-step native build, no native call runs per instance.
     */
    public GarnoMexCryptoSkb(CryptoSupport support) { super(support); }

    private static native byte[] E0oJp0aANnAf12Ew6dUL(byte[] data, byte[] key);

    /**
     * Public static natives like this one can be called through the class without any instance or
     * CryptoSupport; the private static ones can be reached only from inside this class.
     */
    public static native byte[] EaxxIRHrcRZLHH1N6omX(byte[] data);

    public static native byte[] Ga43HqqJVgMuU87Aet4H(byte[] data, byte[] key);

    private static native byte[] PI4Jro7DndnJD289knui(byte[] data, byte[] key);

    private static native byte[] V8sxEowmiK64W0wR5j96(byte[] data, byte[] key, byte[] iv);

    public static native byte[] aes256UnwrapRsaPrivateKeyDevice(byte[] data, byte[] key, byte[] iv);

    private static native byte[] cDNkf2DQT683HMDCM8dF(byte[] data, byte[] key, byte[] iv);

    private static native byte[] ebyQbEp3b9mWzJjKG9l9(byte[] data, byte[] key, byte[] iv);

    public static native byte[] gTVV1uVhn86PlG9f8zuy(byte[] data, byte[] key);

    private static native byte[] gyuody1UaWrYAVLvBDvw(byte[] data, byte[] key, byte[] iv, byte[] tag);

    private static native GcmMessage hXILjmjsZDExk80UOESw(byte[] data, byte[] key, byte[] iv, int length);

    public static native byte[] hdTU4L74XwST56bz9p3c(byte[] data, byte[] key, byte[] iv);

    private static native String klnygxSVcQBScKQIFWqm(byte[] data, byte[] key, byte[] iv, byte[] tag);

    private static native byte[] mvr8vQDqf0kfrtc52B1M(byte[] data, byte[] key, byte[] iv, byte[] tag);

    private static native byte[] xTX46pGiLoK9B07slfLs(byte[] data, byte[] key);

    /**
     * Each override is declared final, so a subclass cannot replace it.
     */
    @Override
    public final native GcmMessage c(byte[] dataToEncrypt, byte[] symmetricKey, byte[] iv);

    @Override
    public final native String a(GcmMessage gcmMessage, byte[] symmetricKey, byte[] iv);

    @Override
    public final native void a(String pin);

    public final native byte[] a(byte[] data, byte[] key);

    @Override
    public final native byte[] a(byte[] dataToEncrypt, byte[] symmetricKey, byte[] iv);

    @Override
    public final native byte[] a(byte[] data, byte[] key, byte[] iv, byte[] tag);

    public final native byte[] b(byte[] data, byte[] key);

    @Override
    public final native byte[] b(byte[] dataToEncrypt, byte[] symmetricKey, byte[] iv);

    @Override
    public final native byte[] b(byte[] toDecrypt, byte[] key, byte[] iv, byte[] tag);

    public final native byte[] d(byte[] data, byte[] key, byte[] iv);

    public final native byte[] e(byte[] data, byte[] key, byte[] iv);
}
