/*
 * Holds color ID constants, each valued at the hex number in its own name. The fields are static
 * but not final, so the compiler does not inline them; each reference reads the field when it
 * runs.
 */
package app.resourceids;

public final class ColorIds
{

    /**
     * The private constructor stops instantiation; the class only carries static fields.
     */
    private ColorIds()
    {
    }

    /**
     * The values ascend in declaration order but are not contiguous: seven run from 0x7f060051 to
     * 0x7f060057, then the list resumes at 0x7f060061.
     */
    public static int color_7f060051 = 0x7f060051;
    public static int color_7f060052 = 0x7f060052;
    public static int color_7f060053 = 0x7f060053;
    public static int color_7f060054 = 0x7f060054;
    public static int color_7f060055 = 0x7f060055;
    public static int color_7f060056 = 0x7f060056;
    public static int color_7f060057 = 0x7f060057;
    /**
     * The second run covers 0x7f060061 through 0x7f06006f, fifteen values with no gaps.
     */
    public static int color_7f060061 = 0x7f060061;
    public static int color_7f060062 = 0x7f060062;
    public static int color_7f060063 = 0x7f060063;
    public static int color_7f060064 = 0x7f060064;
    public static int color_7f060065 = 0x7f060065;
    public static int color_7f060066 = 0x7f060066;
    public static int color_7f060067 = 0x7f060067;
    public static int color_7f060068 = 0x7f060068;
    public static int color_7f060069 = 0x7f060069;
    public static int color_7f06006a = 0x7f06006a;
    public static int color_7f06006b = 0x7f06006b;
    public static int color_7f06006c = 0x7f06006c;
    public static int color_7f06006d = 0x7f06006d;
    public static int color_7f06006e = 0x7f06006e;
    public static int color_7f06006f = 0x7f06006f;
}
