/*
 * Holds menu-named integer identifiers in public static, non-final fields, each equal to the hex
 * number in its name; the base 0x7f0f0000 is 2131689472.
 */
package app.resources;

public final class MenuIds {
    /**
     * The private constructor prevents instances.
     */
    private MenuIds() {
    }

    public static int menu_7f0f0000 = 2131689472;
    public static int menu_7f0f0001 = 2131689473;
    public static int menu_7f0f0002 = 2131689474;
    public static int menu_7f0f0003 = 2131689475;
    public static int menu_7f0f0004 = 2131689476;
    public static int menu_7f0f0005 = 2131689477;
    public static int menu_7f0f0006 = 2131689478;
    public static int menu_7f0f0007 = 2131689479;
    public static int menu_7f0f0008 = 2131689480;
    public static int menu_7f0f0009 = 2131689481;
    public static int menu_7f0f000a = 2131689482;
    public static int menu_7f0f000b = 2131689483;
    public static int menu_7f0f000c = 2131689484;
    public static int menu_7f0f000d = 2131689485;
    public static int menu_7f0f000e = 2131689486;
    public static int menu_7f0f000f = 2131689487;
    public static int menu_7f0f0010 = 2131689488;
    public static int menu_7f0f0011 = 2131689489;
    public static int menu_7f0f0012 = 2131689490;
    public static int menu_7f0f0013 = 2131689491;
    public static int menu_7f0f0014 = 2131689492;
    public static int menu_7f0f0015 = 2131689493;
    public static int menu_7f0f0016 = 2131689494;
    public static int menu_7f0f0017 = 2131689495;
    public static int menu_7f0f0018 = 2131689496;
    public static int menu_7f0f0019 = 2131689497;
    /**
     * 0x1a is 26, so the contiguous run that started at 2131689472 ends here at 2131689498.
     */
    public static int menu_7f0f001a = 2131689498;
    /**
     * The suffix jumps from 0x1a to 0x15c, which is 348, so this value is 2131689472 plus 348, or
     * 2131689820, far past the rest; no field covers the values in between.
     */
    public static int menu_7f0f015c = 2131689820;
}
