/*
 * Wraps a native verifier handle; it takes an SkbKey, data as a whole array or as an offset and
 * length slice through two overloads, and a signature array that yields an int.
 */
package l386ea71f9abbf9ffbcf716a3b45dedcd9b22e59032d5af4c;

public class SkbVerifier extends SkbNativeObject {
    public SkbVerifier(long skbHandle) {
        super(skbHandle);
    }

    public native void lf804ea93bb32a592efbd7d621b4867953a98310ae346152a(SkbKey key);
    public native void l89b9c377cc56aab5f041db8ed7baa997d260f1e9834177c0(byte[] data);
    /**
     * The slice overload lets callers pass part of an array without copying it into a new one.
     */
    public native void l89b9c377cc56aab5f041db8ed7baa997d260f1e9834177c0(byte[] data, int offset, int len);
    public native int l6676d80084b8287a69ef20b7937bd4ab4718f3bcfd5f3bbe(byte[] signature);
    @Override
    public native void finalize();
}
