/*
 * Holds the int constant 0 and one eagerly created instance that no other code can construct.
 */
package constants;

public final class Defaults {
    public static final int ZERO = 0;
    public static final Defaults INSTANCE = new Defaults();

    private Defaults() {}
}
