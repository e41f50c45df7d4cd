/*
 * Holds miscellaneous ID constants, each valued at its name's hex number. They are non-final and
 * are read at run time; the values ascend but with gaps.
 */
package app.resourceids;

public final class MiscIds
{

    private MiscIds()
    {
    }

    public static int misc_7f05001b = 0x7f05001b;
    public static int misc_7f05001c = 0x7f05001c;
    public static int misc_7f05002a = 0x7f05002a;
    public static int misc_7f05002b = 0x7f05002b;
    public static int misc_7f050043 = 0x7f050043;
    public static int misc_7f050045 = 0x7f050045;
}
