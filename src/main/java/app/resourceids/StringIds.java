/*
 * Holds string ID constants, each valued at the hex number in its own name. They are non-final, so
 * they are read at run time.
 */
package app.resourceids;

public final class StringIds
{

    private StringIds()
    {
    }

    public static int string_7f0f001f = 0x7f0f001f;
    public static int string_7f0f0020 = 0x7f0f0020;
    public static int string_7f0f0021 = 0x7f0f0021;
    public static int string_7f0f0022 = 0x7f0f0022;
    public static int string_7f0f0023 = 0x7f0f0023;
    public static int string_7f0f0024 = 0x7f0f0024;
    public static int string_7f0f0025 = 0x7f0f0025;
    /**
     * This value stands apart from the run 0x7f0f001f–0x7f0f0025 above.
     */
    public static int string_7f0f0163 = 0x7f0f0163;
}
