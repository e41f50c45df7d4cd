/*
 * Wraps a native key handle; its natives take a mech int and config bytes and return either byte
 * arrays or a new SkbKey, and one also takes a second SkbKey. A returned SkbKey is a separate
 * wrapper with its own handle.
 */
package l386ea71f9abbf9ffbcf716a3b45dedcd9b22e59032d5af4c;

public class SkbKey extends SkbNativeObject {
    public SkbKey(long skbHandle) {
        super(skbHandle);
    }

    public native byte[] l1255310f86b1af53b50bc2321b8819076a678869d067c1c5(int mech, byte[] config);
    public native byte[] l4ef02c185c51b16d80a7d1c4c537dbb64d6e4c2cc5a05749();
    public native SkbKey l50761cf40617cd6c07917fc346edd4a77913f3f397cecc6f(int mech, byte[] config);
    public native byte[] l975a56d507d45dbea4b0f4f0fa22e7efb8645e27b7a06a9e(int mech, byte[] config, SkbKey otherKey);
    public native byte[] lf3038e5973ff7d281d2a6091757f465f22e79098af2b4d2c(int flags, byte[] config);
    @Override
    public native void finalize();
}
