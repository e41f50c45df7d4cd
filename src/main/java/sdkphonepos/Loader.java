/*
 * Holds one static native method behind a private constructor; calling it while no native code is
 * bound throws UnsatisfiedLinkError.
 */
package sdkphonepos;

/**
 * Registration hook of the native library "sdkphonepos": a class calls {@link #l(int)} with its id right
 * after loading the library, and the library registers that class's native methods.
 */
public final class Loader {
    private Loader() {
    }

    public static native void l(int id);
}
