/*
 * Holds attribute ID constants, each valued at the hex number in its own name. The fields are
 * static but not final, so they are not compile-time constants: each use reads the field at run
 * time instead of inlining the number. Some of these values reappear as entries in the
 * StyleableIds arrays.
 */
package app.resourceids;

public final class AttrIds
{

    /**
     * The private constructor stops instantiation; only the static fields are used.
     */
    private AttrIds()
    {
    }

    public static int attr_7f03002b = 0x7f03002b;
    public static int attr_7f03008f = 0x7f03008f;
    /**
     * The run 0x7f030091 through 0x7f030098 matches, in the same order, the eight entries of
     * StyleableIds.styleable_7f030098.
     */
    public static int attr_7f030091 = 0x7f030091;
    public static int attr_7f030092 = 0x7f030092;
    public static int attr_7f030093 = 0x7f030093;
    public static int attr_7f030094 = 0x7f030094;
    public static int attr_7f030095 = 0x7f030095;
    public static int attr_7f030096 = 0x7f030096;
    public static int attr_7f030097 = 0x7f030097;
    public static int attr_7f030098 = 0x7f030098;
    public static int attr_7f030099 = 0x7f030099;
    public static int attr_7f03009a = 0x7f03009a;
    public static int attr_7f03009b = 0x7f03009b;
    public static int attr_7f0300ad = 0x7f0300ad;
    public static int attr_7f0300c9 = 0x7f0300c9;
    public static int attr_7f0300dd = 0x7f0300dd;
    public static int attr_7f0300fa = 0x7f0300fa;
    public static int attr_7f030146 = 0x7f030146;
}
