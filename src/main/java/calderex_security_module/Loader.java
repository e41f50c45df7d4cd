/*
 * Static-only: the private constructor blocks instances, leaving a single static native method
 * that takes an int argument.
 */
package calderex_security_module;

/**
 * Registration hook of the native library "calderex_security_module": a class calls {@link #l(int)} with its id right
 * after loading the library, and the library registers that class's native methods.
 */
public final class Loader {
    private Loader() {
    }

    public static native void l(int id);
}
