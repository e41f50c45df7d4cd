/*
 * Gives Java access to native routines in the calderex library through one shared instance. The
 * static block loads c++_shared before calderex so that the C++ runtime is already present when
 * calderex is linked; reversing the order can make the second load fail with UnsatisfiedLinkError.
 */
package app.nativebridge;

public final class NativeCore {

    /**
     * Static initializers run in textual order, so this instance is built before the libraries
     * load. That works only because the constructor calls no native method; a native call added to
     * it would fail during class initialization.
     */
    public static NativeCore instance = new NativeCore();

    /**
     * Holds 0 until something assigns it.
     */
    public static int version;

    private NativeCore() {}

    static {
        System.loadLibrary("c++_shared");
        System.loadLibrary("calderex");
    }

    public final native boolean d();
    public final native int y();
    public final native int h(byte[] a, byte[] b);

    public final native byte[] m(byte[] pt, byte[] keyMaterial, byte[] aad);
    public final native byte[] c(byte[] ct, byte[] keyMaterial);

    public final native byte[] g(byte[] ikm, byte[] info);
    public final native byte[] p(byte[] data, byte[] keyMaterial, byte[] salt);
    public final native byte[] k(byte[] data, byte[] keyMaterial);

    public final native byte[] n(byte[] input, byte[] salt);
    public final native byte[] r(byte[] blob, byte[] keyId);
    public final native byte[] w(byte[] appId, byte[] tid);

    public final native byte[] a(byte[] input);

    public final native byte[] b();

    public final native byte[] v();

    public final native byte[] j(byte[] tail);

    public final native byte[] x(byte[] plaintext, byte[] context);
    public final native byte[] z(byte[] sealed, byte[] key);

    public final native byte[][] u(byte[][] key, byte[] plaintext);
}
