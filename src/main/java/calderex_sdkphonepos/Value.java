/*
 * Public mutable field with the default constructor; a fresh box holds 0.
 */
package calderex_sdkphonepos;

/**
 * Box for an int inside the Object arrays that the native library "calderex_sdkphonepos" returns.
 */
public final class Value {
    public int i;
}
