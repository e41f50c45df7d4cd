/*
 * Holds two tables of public static int resource IDs whose decimal values equal the hexadecimal
 * numbers in their names, with gaps in both. The first table uses names like color7f05xxxx and
 * lies between 0x7f050000 and 0x7f050062. The second uses names with an underscore,
 * color_7f07xxxx, lies between 0x7f070002 and 0x7f07007e, and so holds higher values than any
 * field in the first table. The final class cannot be instantiated and has no methods.
 */
package app.resources;

/**
 * Classe ColorIds
 * IDs numericos de recursos do tipo color.
 */
public final class ColorIds {
	/**
	 * The private constructor keeps the class from being instantiated from outside, so its fields
	 * are read statically, as in ColorIds.color7f050000.
	 */
	private ColorIds()
    {
    }
	/**
	 * The first table's base is 0x7f050000, which is 2131034112, and each field adds its hex
	 * suffix, so color7f05000a is 2131034112 + 10 = 2131034122. The fields are static but not
	 * final, so javac does not inline them into callers, and each read sees the field's current
	 * value.
	 */
	public static int color7f050000 =2131034112;
	public static int color7f050001 =2131034113;
	public static int color7f050002 =2131034114;
	public static int color7f050003 =2131034115;
	public static int color7f050004 =2131034116;
	public static int color7f050005 =2131034117;
	public static int color7f050006 =2131034118;
	public static int color7f050007 =2131034119;
	public static int color7f050008 =2131034120;
	public static int color7f050009 =2131034121;
	public static int color7f05000a =2131034122;
	public static int color7f05000b =2131034123;
	public static int color7f05000c =2131034124;
	public static int color7f05000d =2131034125;
	public static int color7f05000e =2131034126;
	public static int color7f05000f =2131034127;
	public static int color7f050010 =2131034128;
	public static int color7f050011 =2131034129;
	public static int color7f050012 =2131034130;
	public static int color7f050013 =2131034131;
	public static int color7f050014 =2131034132;
	public static int color7f050015 =2131034133;
	public static int color7f050016 =2131034134;
	public static int color7f050017 =2131034135;
	public static int color7f050018 =2131034136;
	public static int color7f050019 =2131034137;
	public static int color7f05001a =2131034138;
	/**
	 * Skips 01b and 01c: 0x1d is 29, giving 2131034141.
	 */
	public static int color7f05001d =2131034141;
	public static int color7f05001e =2131034142;
	public static int color7f05001f =2131034143;
	public static int color7f050020 =2131034144;
	/**
	 * Skips 021: 0x22 is 34, giving 2131034146.
	 */
	public static int color7f050022 =2131034146;
	public static int color7f050023 =2131034147;
	public static int color7f050024 =2131034148;
	public static int color7f050025 =2131034149;
	public static int color7f050026 =2131034150;
	public static int color7f050027 =2131034151;
	public static int color7f050028 =2131034152;
	public static int color7f050029 =2131034153;
	/**
	 * Skips 02a and 02b: 0x2c is 44, giving 2131034156.
	 */
	public static int color7f05002c =2131034156;
	public static int color7f05002d =2131034157;
	public static int color7f05002e =2131034158;
	public static int color7f05002f =2131034159;
	public static int color7f050030 =2131034160;
	public static int color7f050031 =2131034161;
	public static int color7f050032 =2131034162;
	public static int color7f050033 =2131034163;
	public static int color7f050034 =2131034164;
	public static int color7f050035 =2131034165;
	/**
	 * Skips 036: 0x37 is 55, giving 2131034167.
	 */
	public static int color7f050037 =2131034167;
	public static int color7f050038 =2131034168;
	public static int color7f050039 =2131034169;
	public static int color7f05003a =2131034170;
	public static int color7f05003b =2131034171;
	public static int color7f05003c =2131034172;
	public static int color7f05003d =2131034173;
	public static int color7f05003e =2131034174;
	public static int color7f05003f =2131034175;
	public static int color7f050040 =2131034176;
	public static int color7f050041 =2131034177;
	public static int color7f050042 =2131034178;
	/**
	 * Skips 043 to 045: 0x46 is 70, giving 2131034182, four above color7f050042.
	 */
	public static int color7f050046 =2131034182;
	public static int color7f050047 =2131034183;
	public static int color7f050048 =2131034184;
	public static int color7f050049 =2131034185;
	public static int color7f05004a =2131034186;
	public static int color7f05004b =2131034187;
	public static int color7f05004c =2131034188;
	public static int color7f05004d =2131034189;
	/**
	 * Skips 04e to 050: 0x51 is 81, giving 2131034193.
	 */
	public static int color7f050051 =2131034193;
	public static int color7f050052 =2131034194;
	public static int color7f050053 =2131034195;
	public static int color7f050054 =2131034196;
	public static int color7f050055 =2131034197;
	public static int color7f050056 =2131034198;
	/**
	 * Skips 057 and 058: 0x59 is 89, giving 2131034201.
	 */
	public static int color7f050059 =2131034201;
	public static int color7f05005a =2131034202;
	public static int color7f05005b =2131034203;
	public static int color7f05005c =2131034204;
	public static int color7f05005d =2131034205;
	public static int color7f05005e =2131034206;
	/**
	 * Skips 05f and 060: 0x61 is 97, giving 2131034209. The field after it, color7f050062, ends
	 * the first table at 2131034210.
	 */
	public static int color7f050061 =2131034209;
	public static int color7f050062 =2131034210;

    /**
     * The second table is named with an underscore and built on the base 0x7f070000, which is
     * 2131165184. It starts at suffix 002, so its first value is 2131165186; suffixes 000 and 001
     * have no field.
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

    /**
     * The blank line above separates the lines visually only: suffix 01c follows straight on from
     * 01b, so 0x1c is 28 and the value is 2131165212.
     */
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

    /**
     * The values stay continuous across this blank line as well: 0x36 is 54, giving 2131165238,
     * one above color_7f070035.
     */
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
     * Skips 050: 0x51 is 81, giving 2131165265, two above color_7f07004f.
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
     * Largest gap in the file: 059 through 07b have no field, so 0x7c, which is 124, gives
     * 2131165308, thirty-six above color_7f070058 at 2131165272.
     */
    public static int color_7f07007c = 2131165308;
    public static int color_7f07007d = 2131165309;
    /**
     * This is the highest value in the class: 0x7e is 126, so 2131165184 + 126 = 2131165310.
     */
    public static int color_7f07007e = 2131165310;
}
