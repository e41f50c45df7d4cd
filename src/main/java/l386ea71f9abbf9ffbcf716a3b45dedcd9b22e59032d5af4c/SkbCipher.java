/*
 * Wraps a native cipher handle held in nativeObj; natives take a key array, an IV array, and an
 * input slice with output and tag buffers, returning an int.
 */
package l386ea71f9abbf9ffbcf716a3b45dedcd9b22e59032d5af4c;

public class SkbCipher extends SkbNativeObject {
    public SkbCipher(long skbHandle) {
        super(skbHandle);
    }

    public native void l5510f883899c94eba9f23ae1a2c1977f4d3874b578878c75(byte[] key);
    public native void l8bcaf81df93bf6629bba54ca86d17d7d7676aa94e301f0ef(byte[] iv);
    public native int l9e36c75992303711098e352b099a7903bebbf6341030ec16(byte[] input, int offset, int len, byte[] output, byte[] tag, int tagLen);
    @Override
    public native void finalize();
}
