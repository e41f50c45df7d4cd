/*
 * Holds dimension ID constants, each valued at the hex number in its own name. The fields are
 * static and not final, so each use reads the field at run time rather than a number inlined by
 * the compiler.
 */
package app.resourceids;

public final class DimenIds
{

    /**
     * The private constructor stops instantiation.
     */
    private DimenIds()
    {
    }

    public static int dimen_7f07005c = 0x7f07005c;
    public static int dimen_7f07005d = 0x7f07005d;
    public static int dimen_7f07005e = 0x7f07005e;
    public static int dimen_7f07005f = 0x7f07005f;
    public static int dimen_7f070060 = 0x7f070060;
    public static int dimen_7f070061 = 0x7f070061;
    /**
     * There is no field for 0x7f070062, so an ID cannot be derived by adding an offset to one from
     * the earlier run.
     */
    public static int dimen_7f070063 = 0x7f070063;
    public static int dimen_7f070064 = 0x7f070064;
    public static int dimen_7f070065 = 0x7f070065;
    public static int dimen_7f070066 = 0x7f070066;
    public static int dimen_7f070067 = 0x7f070067;
    public static int dimen_7f070068 = 0x7f070068;
    public static int dimen_7f070069 = 0x7f070069;
    public static int dimen_7f07006a = 0x7f07006a;
    public static int dimen_7f07006b = 0x7f07006b;
    public static int dimen_7f07006c = 0x7f07006c;
    public static int dimen_7f07006d = 0x7f07006d;
    public static int dimen_7f07006e = 0x7f07006e;
    public static int dimen_7f07006f = 0x7f07006f;
}
