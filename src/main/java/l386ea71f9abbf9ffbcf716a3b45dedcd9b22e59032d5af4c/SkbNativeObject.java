/*
 * Base for the native wrappers, storing the handle given to the constructor in the public, mutable
 * field nativeObj.
 */
package l386ea71f9abbf9ffbcf716a3b45dedcd9b22e59032d5af4c;

public abstract class SkbNativeObject {
    public long nativeObj;

    public SkbNativeObject(long skbHandle) {
        nativeObj = skbHandle;
    }
}
