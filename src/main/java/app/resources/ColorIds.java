package app.resources;

/**
 * Classe ColorIds
 * IDs numericos de recursos do tipo color.
 */
public final class ColorIds {
	/**
	 * The private constructor on a final class means no instances exist; the fields are reached
	 * only statically.
	 */
	private ColorIds()
    {
    }
	/**
	 * Each value equals the hex in the name, with type byte 0x05. For example, 0x7F050000 =
	 * 2130706432 + 5 × 65536 = 2131034112. The fields are not final, so they cannot be switch case
	 * labels and are read at run time.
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
	 * Entries 0x001b and 0x001c have no field, so the value jumps from 2131034138 to 2131034141.
	 */
	public static int color7f05001d =2131034141;
	public static int color7f05001e =2131034142;
	public static int color7f05001f =2131034143;
	public static int color7f050020 =2131034144;
	/**
	 * Entry 0x0021 has no field, so the value jumps from 2131034144 to 2131034146.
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
	 * Entries 0x002a and 0x002b have no field, so the value jumps from 2131034153 to 2131034156.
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
	 * Entries 0x0043 through 0x0045 have no field, so the value jumps from 2131034178 to
	 * 2131034182.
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
	 * Entries 0x004e through 0x0050 have no field, so the value jumps from 2131034189 to
	 * 2131034193.
	 */
	public static int color7f050051 =2131034193;
	public static int color7f050052 =2131034194;
	public static int color7f050053 =2131034195;
	public static int color7f050054 =2131034196;
	public static int color7f050055 =2131034197;
	public static int color7f050056 =2131034198;
	public static int color7f050059 =2131034201;
	public static int color7f05005a =2131034202;
	public static int color7f05005b =2131034203;
	public static int color7f05005c =2131034204;
	public static int color7f05005d =2131034205;
	public static int color7f05005e =2131034206;
	/**
	 * Entries 0x005f and 0x0060 have no field, so the value jumps from 2131034206 to 2131034209.
	 */
	public static int color7f050061 =2131034209;
	public static int color7f050062 =2131034210;
}
