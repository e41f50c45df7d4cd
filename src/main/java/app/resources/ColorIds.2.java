package app.resources;

/**
 * Holds int ids whose upper 16 bits are all 0x7f07; only the low 16 bits differ between fields.
 * The type byte 0x07 differs from the other id classes here (0x09, 0x0c, 0x0f, 0x10), so a color
 * id never equals one of theirs.
 */
public final class ColorIds {
    /**
     * Private so the class cannot be instantiated from outside; it is used only through its static
     * fields.
     */
    private ColorIds() {
    }

    /**
     * Each name's hex suffix is its value: 0x7f070002 = 2130706432 + 7 * 65536 + 2 = 2131165186.
     * Keep name and value in step when editing. The fields are not final, so they are not constant
     * expressions and cannot be used as switch case labels.
     */
    public static int color_7f070002 = 2131165186;
    public static int color_7f070003 = 2131165187;
    public static int color_7f070004 = 2131165188;
    public static int color_7f070005 = 2131165189;
    public static int color_7f070006 = 2131165190;
    public static int color_7f070007 = 2131165191;
    public static int color_7f070008 = 2131165192;
    public static int color_7f070009 = 2131165193;
    public static int color_7f07000a = 2131165194;
    public static int color_7f07000b = 2131165195;
    public static int color_7f07000c = 2131165196;
    public static int color_7f07000d = 2131165197;
    public static int color_7f07000e = 2131165198;
    public static int color_7f07000f = 2131165199;
    public static int color_7f070010 = 2131165200;
    public static int color_7f070011 = 2131165201;
    public static int color_7f070012 = 2131165202;
    public static int color_7f070013 = 2131165203;
    public static int color_7f070014 = 2131165204;
    public static int color_7f070015 = 2131165205;
    public static int color_7f070016 = 2131165206;
    public static int color_7f070017 = 2131165207;
    public static int color_7f070018 = 2131165208;
    public static int color_7f070019 = 2131165209;
    public static int color_7f07001a = 2131165210;
    public static int color_7f07001b = 2131165211;

    public static int color_7f07001c = 2131165212;
    public static int color_7f07001d = 2131165213;
    public static int color_7f07001e = 2131165214;
    public static int color_7f07001f = 2131165215;
    public static int color_7f070020 = 2131165216;
    public static int color_7f070021 = 2131165217;
    public static int color_7f070022 = 2131165218;
    public static int color_7f070023 = 2131165219;
    public static int color_7f070024 = 2131165220;
    public static int color_7f070025 = 2131165221;
    public static int color_7f070026 = 2131165222;
    public static int color_7f070027 = 2131165223;
    public static int color_7f070028 = 2131165224;
    public static int color_7f070029 = 2131165225;
    public static int color_7f07002a = 2131165226;
    public static int color_7f07002b = 2131165227;
    public static int color_7f07002c = 2131165228;
    public static int color_7f07002d = 2131165229;
    public static int color_7f07002e = 2131165230;
    public static int color_7f07002f = 2131165231;
    public static int color_7f070030 = 2131165232;
    public static int color_7f070031 = 2131165233;
    public static int color_7f070032 = 2131165234;
    public static int color_7f070033 = 2131165235;
    public static int color_7f070034 = 2131165236;
    public static int color_7f070035 = 2131165237;

    public static int color_7f070036 = 2131165238;
    public static int color_7f070037 = 2131165239;
    public static int color_7f070038 = 2131165240;
    public static int color_7f070039 = 2131165241;
    public static int color_7f07003a = 2131165242;
    public static int color_7f07003b = 2131165243;
    public static int color_7f07003c = 2131165244;
    public static int color_7f07003d = 2131165245;
    public static int color_7f07003e = 2131165246;
    public static int color_7f07003f = 2131165247;
    public static int color_7f070040 = 2131165248;
    public static int color_7f070041 = 2131165249;
    public static int color_7f070042 = 2131165250;
    public static int color_7f070043 = 2131165251;
    public static int color_7f070044 = 2131165252;
    public static int color_7f070045 = 2131165253;
    public static int color_7f070046 = 2131165254;
    public static int color_7f070047 = 2131165255;
    public static int color_7f070048 = 2131165256;
    public static int color_7f070049 = 2131165257;
    public static int color_7f07004a = 2131165258;
    public static int color_7f07004b = 2131165259;
    public static int color_7f07004c = 2131165260;
    public static int color_7f07004d = 2131165261;
    public static int color_7f07004e = 2131165262;
    public static int color_7f07004f = 2131165263;

    /**
     * Values are not contiguous: 0x7f07004f (2131165263) is followed by 0x7f070051 (2131165265).
     * Never derive an id by adding an offset to a neighbour.
     */
    public static int color_7f070051 = 2131165265;
    public static int color_7f070052 = 2131165266;
    public static int color_7f070053 = 2131165267;
    public static int color_7f070054 = 2131165268;
    public static int color_7f070055 = 2131165269;
    public static int color_7f070056 = 2131165270;
    public static int color_7f070057 = 2131165271;
    public static int color_7f070058 = 2131165272;

    /**
     * The low half jumps from 0x58 to 0x7c = 124, giving 2131165184 + 124 = 2131165308.
     */
    public static int color_7f07007c = 2131165308;
    public static int color_7f07007d = 2131165309;
    public static int color_7f07007e = 2131165310;
}
