/*
 * Static entry point into the native layer with no state of its own; every method is a static
 * native declaring SkbException, so failures surface as a checked exception carrying a result
 * code. Some methods take config or data arrays and return nothing, bytes or a boolean; others
 * build the wrapper types SkbVerifier, SkbCipher, SkbKeyFactory and SkbKey, each holding a native
 * handle.
 */
package l386ea71f9abbf9ffbcf716a3b45dedcd9b22e59032d5af4c;

public class SkbNative {
    public static native void l087bdbe9cb8c8f55b311b633e389408411ebfb92ce0d3c8d(byte[] config) throws SkbException;
    public static native void l76895a8f45929a9178a3a068f03272bb600b0354e6512003(byte[] config) throws SkbException;
    public static native void ld873b61838b66490dc8c50a2237cfa42dbf1a697cf64acd5(byte[] data) throws SkbException;
    public static native boolean l5b6e08b120a8e62a58b7a74f8b2535a31741b21625e4c6f9() throws SkbException;
    public static native byte[] l4ef02c185c51b16d80a7d1c4c537dbb64d6e4c2cc5a05749() throws SkbException;
    public static native byte[] lf5e3e59d25c495bf6de042be71c92541abe21d457d5615e2(int len) throws SkbException;
    public static native byte[] lfa432aa7fb30ae564d8503ac9c805aff513e469096d9a5a7(byte[] data) throws SkbException;
    public static native SkbVerifier l025371dd32e7bec67a0defa59c2ae2206fbc37efd32cd7c0(int mech, byte[] config) throws SkbException;
    /**
     * The key argument is an SkbKey wrapper, so keys from the SkbKey-returning methods here can be
     * supplied.
     */
    public static native SkbCipher l1016822fa61ccce4278c5b683032496bf7e9d838fca05e5b(int src, int flags, int mech, byte[] params, SkbKey key) throws SkbException;
    public static native SkbKeyFactory l8dcf0495f0b1d917fdb30be02995a1bb2de48e61dae5a647(int type, byte[] params) throws SkbException;
    public static native SkbKey l5d6351d8a7bde233ae1891fa285855c81c1645da1188e4cc(int id, byte[] data) throws SkbException;
    public static native SkbKey ldafd445a7eae1354e5ef72d8d9066539baef59d84296f480(byte[] key) throws SkbException;
    /**
     * Takes an existing SkbKey as its final argument, letting a key made by another method here
     * serve as the base.
     */
    public static native SkbKey l7d121eae1ffb06e73129a41dba4261e6ac582aaa075ae7fd(byte[] config, int mech, int params, int keyLen, byte[] parameters, SkbKey baseKey) throws SkbException;
    /**
     * Carries two parameter arrays and a second key, unwrapKey, in one call alongside the
     * wrappedKey bytes.
     */
    public static native SkbKey lf6678ed20432b151887ed9ff34382c92a9cafdcd5c021965(byte[] params, int mech, int sourceType, int keyLen, byte[] wrappedKey, SkbKey unwrapKey, byte[] unwrapParams) throws SkbException;
}
