/*
 * Holds layout ID constants, each valued at the hex number in its own name. Because they are not
 * final, each use reads them at run time.
 */
package app.resourceids;

public final class LayoutIds
{

    private LayoutIds()
    {
    }

    public static int layout_7f0c001d = 0x7f0c001d;
    public static int layout_7f0c001e = 0x7f0c001e;
    public static int layout_7f0c001f = 0x7f0c001f;
    /**
     * There is no field for 0x7f0c0020; the values resume here and run consecutively to
     * 0x7f0c0026.
     */
    public static int layout_7f0c0021 = 0x7f0c0021;
    public static int layout_7f0c0022 = 0x7f0c0022;
    public static int layout_7f0c0023 = 0x7f0c0023;
    public static int layout_7f0c0024 = 0x7f0c0024;
    public static int layout_7f0c0025 = 0x7f0c0025;
    public static int layout_7f0c0026 = 0x7f0c0026;
}
