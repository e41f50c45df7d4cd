/*
 * Wraps a native key-factory handle that builds an SkbKey from a data array plus flags and also
 * exposes a no-argument native returning bytes.
 */
package l386ea71f9abbf9ffbcf716a3b45dedcd9b22e59032d5af4c;

public class SkbKeyFactory extends SkbNativeObject {
    public SkbKeyFactory(long skbHandle) {
        super(skbHandle);
    }

    public native SkbKey l8278ee3fdc28159108bbe5900e950dfb03c611d0fbdda2a6(byte[] data, int dataFlags);
    public native byte[] lf3038e5973ff7d281d2a6091757f465f22e79098af2b4d2c();
    @Override
    public native void finalize();
}
