/*
 * Created through the default constructor, its public int field starts at 0.
 */
package calderex_supportcomponents;

/**
 * Box for an int inside the Object arrays that the native library "calderex_supportcomponents" returns.
 */
public final class Value {
    public int i;
}
