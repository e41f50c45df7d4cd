/*
 * A mutable box: its single public int starts at zero and is read or written directly.
 */
package sdkphonepos;

/**
 * Box for an int inside the Object arrays that the native library "sdkphonepos" returns.
 */
public final class Value {
    public int i;
}
