/*
 * Holds layout-named integer identifiers in public static, non-final fields, each equal to the hex
 * number in its name, starting at 0x7f0c0000, which is 2131492864, and rising by one for each step
 * of the suffix.
 */
package app.resources;

public final class LayoutIds {
    /**
     * The private constructor keeps the holder from being instantiated, so every read is a static
     * one.
     */
    private LayoutIds() {
    }

    public static int layout_7f0c0000 = 2131492864;
    public static int layout_7f0c0001 = 2131492865;
    public static int layout_7f0c0002 = 2131492866;
    public static int layout_7f0c0003 = 2131492867;
    public static int layout_7f0c0004 = 2131492868;
    public static int layout_7f0c0005 = 2131492869;
    public static int layout_7f0c0006 = 2131492870;
    public static int layout_7f0c0007 = 2131492871;
    public static int layout_7f0c0008 = 2131492872;
    public static int layout_7f0c0009 = 2131492873;
    public static int layout_7f0c000a = 2131492874;
    public static int layout_7f0c000b = 2131492875;
    public static int layout_7f0c000c = 2131492876;
    public static int layout_7f0c000d = 2131492877;
    public static int layout_7f0c000e = 2131492878;
    public static int layout_7f0c000f = 2131492879;
    public static int layout_7f0c0010 = 2131492880;
    public static int layout_7f0c0011 = 2131492881;
    public static int layout_7f0c0012 = 2131492882;
    public static int layout_7f0c0013 = 2131492883;
    public static int layout_7f0c0014 = 2131492884;
    public static int layout_7f0c0015 = 2131492885;
    public static int layout_7f0c0016 = 2131492886;
    public static int layout_7f0c0017 = 2131492887;
    public static int layout_7f0c0018 = 2131492888;
    public static int layout_7f0c0019 = 2131492889;

    public static int layout_7f0c001a = 2131492890;
    public static int layout_7f0c001b = 2131492891;

    /**
     * After 0x1b the suffix jumps to 0x27, which is 39, so 2131492864 plus 39 gives 2131492903;
     * the values 2131492892 to 2131492902 have no field.
     */
    public static int layout_7f0c0027 = 2131492903;
    public static int layout_7f0c0028 = 2131492904;
    public static int layout_7f0c0029 = 2131492905;
    /**
     * 0x2a and 0x2b are skipped; 0x2c is 44, giving 2131492908, the largest value here.
     */
    public static int layout_7f0c002c = 2131492908;
}
