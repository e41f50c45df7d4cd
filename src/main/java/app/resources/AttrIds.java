/*
 * Holds a fixed table of public static int fields whose decimal values equal the hexadecimal
 * numbers in their names, running from 0x7f030000 to 0x7f030152 with gaps in both names and
 * values, inside a final class that has no methods and cannot be instantiated.
 */
package app.resources;

/**
 * Classe AttrIds
 * IDs numericos de recursos do tipo attr.
 */
public final class AttrIds {
	/**
	 * The private constructor leaves no way to create an instance from outside the class, so the
	 * fields are only reached statically, as in AttrIds.attr7f030000. Because the class is final,
	 * no subclass can add a constructor either.
	 */
	private AttrIds()
    {
    }
	/**
	 * Each field's value is the hexadecimal number in its name written in decimal: 0x7f030000 is
	 * 2130903040, and every later field adds its hex suffix to that base, so attr7f030001 is
	 * 2130903041. The fields are static but not final, so javac does not inline them as constants
	 * into other classes; every read fetches the current field value, and any assignment to a
	 * field changes what later reads see.
	 */
	public static int attr7f030000 =2130903040;
	public static int attr7f030001 =2130903041;
	public static int attr7f030002 =2130903042;
	public static int attr7f030003 =2130903043;
	public static int attr7f030004 =2130903044;
	public static int attr7f030005 =2130903045;
	public static int attr7f030006 =2130903046;
	public static int attr7f030007 =2130903047;
	public static int attr7f030008 =2130903048;
	public static int attr7f030009 =2130903049;
	/**
	 * The hex letters a to f count as 10 to 15, so attr7f03000a is 2130903040 + 10 = 2130903050,
	 * and attr7f03000f further down is 2130903055.
	 */
	public static int attr7f03000a =2130903050;
	public static int attr7f03000b =2130903051;
	public static int attr7f03000c =2130903052;
	public static int attr7f03000d =2130903053;
	public static int attr7f03000e =2130903054;
	public static int attr7f03000f =2130903055;
	/**
	 * Names are read in hexadecimal, not decimal, so the step from suffix 00f to 010 adds only one
	 * to the value: 0x10 is 16, giving 2130903040 + 16 = 2130903056.
	 */
	public static int attr7f030010 =2130903056;
	public static int attr7f030011 =2130903057;
	public static int attr7f030012 =2130903058;
	public static int attr7f030013 =2130903059;
	public static int attr7f030014 =2130903060;
	public static int attr7f030015 =2130903061;
	public static int attr7f030016 =2130903062;
	public static int attr7f030017 =2130903063;
	public static int attr7f030018 =2130903064;
	public static int attr7f030019 =2130903065;
	public static int attr7f03001a =2130903066;
	public static int attr7f03001b =2130903067;
	public static int attr7f03001c =2130903068;
	public static int attr7f03001d =2130903069;
	public static int attr7f03001e =2130903070;
	public static int attr7f03001f =2130903071;
	public static int attr7f030020 =2130903072;
	public static int attr7f030021 =2130903073;
	public static int attr7f030022 =2130903074;
	/**
	 * Suffix 023 has no field, so the value jumps by two from 2130903074 to 2130903076; name and
	 * value skip together, so the name-to-value rule still holds across the gap.
	 */
	public static int attr7f030024 =2130903076;
	/**
	 * Suffix 025 is also absent: 0x26 is 38, so the value is 2130903040 + 38 = 2130903078.
	 */
	public static int attr7f030026 =2130903078;
	public static int attr7f030027 =2130903079;
	public static int attr7f030028 =2130903080;
	public static int attr7f030029 =2130903081;
	public static int attr7f03002a =2130903082;
	/**
	 * Skips 02b: 0x2c is 44, giving 2130903084.
	 */
	public static int attr7f03002c =2130903084;
	/**
	 * Skips 02d and 02e, a step of three from the previous field: 0x2f is 47, so 2130903040 + 47 =
	 * 2130903087.
	 */
	public static int attr7f03002f =2130903087;
	public static int attr7f030030 =2130903088;
	public static int attr7f030031 =2130903089;
	public static int attr7f030032 =2130903090;
	public static int attr7f030033 =2130903091;
	public static int attr7f030034 =2130903092;
	public static int attr7f030035 =2130903093;
	public static int attr7f030036 =2130903094;
	public static int attr7f030037 =2130903095;
	public static int attr7f030038 =2130903096;
	public static int attr7f030039 =2130903097;
	public static int attr7f03003a =2130903098;
	public static int attr7f03003b =2130903099;
	public static int attr7f03003c =2130903100;
	public static int attr7f03003d =2130903101;
	public static int attr7f03003e =2130903102;
	public static int attr7f03003f =2130903103;
	public static int attr7f030040 =2130903104;
	public static int attr7f030041 =2130903105;
	public static int attr7f030042 =2130903106;
	public static int attr7f030043 =2130903107;
	public static int attr7f030044 =2130903108;
	public static int attr7f030045 =2130903109;
	public static int attr7f030046 =2130903110;
	public static int attr7f030047 =2130903111;
	public static int attr7f030048 =2130903112;
	public static int attr7f030049 =2130903113;
	public static int attr7f03004a =2130903114;
	public static int attr7f03004b =2130903115;
	public static int attr7f03004c =2130903116;
	public static int attr7f03004d =2130903117;
	public static int attr7f03004e =2130903118;
	public static int attr7f03004f =2130903119;
	/**
	 * Suffix 050 is absent; 0x51 is 81, so this value is 2130903121, two above attr7f03004f.
	 */
	public static int attr7f030051 =2130903121;
	public static int attr7f030052 =2130903122;
	public static int attr7f030053 =2130903123;
	public static int attr7f030054 =2130903124;
	public static int attr7f030055 =2130903125;
	public static int attr7f030056 =2130903126;
	public static int attr7f030057 =2130903127;
	public static int attr7f030058 =2130903128;
	public static int attr7f030059 =2130903129;
	public static int attr7f03005a =2130903130;
	public static int attr7f03005b =2130903131;
	public static int attr7f03005c =2130903132;
	public static int attr7f03005d =2130903133;
	public static int attr7f03005e =2130903134;
	public static int attr7f03005f =2130903135;
	public static int attr7f030060 =2130903136;
	public static int attr7f030061 =2130903137;
	public static int attr7f030062 =2130903138;
	public static int attr7f030063 =2130903139;
	public static int attr7f030064 =2130903140;
	public static int attr7f030065 =2130903141;
	public static int attr7f030066 =2130903142;
	public static int attr7f030067 =2130903143;
	public static int attr7f030068 =2130903144;
	/**
	 * No field for 069: 0x6a is 106, giving 2130903146.
	 */
	public static int attr7f03006a =2130903146;
	public static int attr7f03006b =2130903147;
	public static int attr7f03006c =2130903148;
	public static int attr7f03006d =2130903149;
	public static int attr7f03006e =2130903150;
	public static int attr7f03006f =2130903151;
	public static int attr7f030070 =2130903152;
	public static int attr7f030071 =2130903153;
	public static int attr7f030072 =2130903154;
	public static int attr7f030073 =2130903155;
	/**
	 * Skips 074 and 075: 0x76 is 118, so the value is 2130903158, three above attr7f030073.
	 */
	public static int attr7f030076 =2130903158;
	public static int attr7f030077 =2130903159;
	public static int attr7f030078 =2130903160;
	public static int attr7f030079 =2130903161;
	public static int attr7f03007a =2130903162;
	public static int attr7f03007b =2130903163;
	public static int attr7f03007c =2130903164;
	public static int attr7f03007d =2130903165;
	public static int attr7f03007e =2130903166;
	public static int attr7f03007f =2130903167;
	public static int attr7f030080 =2130903168;
	public static int attr7f030081 =2130903169;
	public static int attr7f030082 =2130903170;
	public static int attr7f030083 =2130903171;
	public static int attr7f030084 =2130903172;
	public static int attr7f030085 =2130903173;
	/**
	 * Skips 086 to 088: 0x89 is 137, giving 2130903177.
	 */
	public static int attr7f030089 =2130903177;
	public static int attr7f03008a =2130903178;
	/**
	 * Skips 08b to 08d: 0x8e is 142, giving 2130903182. The next field skips 08f as well.
	 */
	public static int attr7f03008e =2130903182;
	public static int attr7f030090 =2130903184;
	/**
	 * Larger gap, with 091 to 099 absent: 0x9a is 154, so the value is 2130903194, ten above
	 * attr7f030090.
	 */
	public static int attr7f03009a =2130903194;
	public static int attr7f03009c =2130903196;
	public static int attr7f03009d =2130903197;
	public static int attr7f03009e =2130903198;
	public static int attr7f03009f =2130903199;
	public static int attr7f0300a0 =2130903200;
	public static int attr7f0300a1 =2130903201;
	public static int attr7f0300a2 =2130903202;
	public static int attr7f0300a3 =2130903203;
	public static int attr7f0300a4 =2130903204;
	public static int attr7f0300a5 =2130903205;
	public static int attr7f0300a6 =2130903206;
	public static int attr7f0300a7 =2130903207;
	public static int attr7f0300a8 =2130903208;
	/**
	 * Skips 0a9: 0xaa is 170, giving 2130903210.
	 */
	public static int attr7f0300aa =2130903210;
	public static int attr7f0300ab =2130903211;
	/**
	 * Skips 0ac and 0ad: 0xae is 174, giving 2130903214.
	 */
	public static int attr7f0300ae =2130903214;
	public static int attr7f0300af =2130903215;
	public static int attr7f0300b0 =2130903216;
	public static int attr7f0300b1 =2130903217;
	public static int attr7f0300b2 =2130903218;
	public static int attr7f0300b3 =2130903219;
	public static int attr7f0300b4 =2130903220;
	public static int attr7f0300b5 =2130903221;
	public static int attr7f0300b6 =2130903222;
	public static int attr7f0300b7 =2130903223;
	public static int attr7f0300b8 =2130903224;
	public static int attr7f0300b9 =2130903225;
	public static int attr7f0300ba =2130903226;
	public static int attr7f0300bb =2130903227;
	public static int attr7f0300bc =2130903228;
	public static int attr7f0300bd =2130903229;
	public static int attr7f0300be =2130903230;
	public static int attr7f0300bf =2130903231;
	public static int attr7f0300c0 =2130903232;
	public static int attr7f0300c1 =2130903233;
	public static int attr7f0300c2 =2130903234;
	public static int attr7f0300c3 =2130903235;
	public static int attr7f0300c4 =2130903236;
	public static int attr7f0300c5 =2130903237;
	public static int attr7f0300c6 =2130903238;
	public static int attr7f0300c7 =2130903239;
	public static int attr7f0300c8 =2130903240;
	/**
	 * Skips 0c9: 0xca is 202, giving 2130903242.
	 */
	public static int attr7f0300ca =2130903242;
	public static int attr7f0300cb =2130903243;
	public static int attr7f0300cc =2130903244;
	public static int attr7f0300cd =2130903245;
	public static int attr7f0300ce =2130903246;
	public static int attr7f0300cf =2130903247;
	public static int attr7f0300d0 =2130903248;
	public static int attr7f0300d1 =2130903249;
	public static int attr7f0300d2 =2130903250;
	/**
	 * Single suffixes 0d3, 0d8 and 0dd are absent here and in the next few fields. Here 0xd4 is
	 * 212, giving 2130903252.
	 */
	public static int attr7f0300d4 =2130903252;
	public static int attr7f0300d5 =2130903253;
	public static int attr7f0300d6 =2130903254;
	public static int attr7f0300d7 =2130903255;
	public static int attr7f0300d9 =2130903257;
	public static int attr7f0300da =2130903258;
	public static int attr7f0300db =2130903259;
	public static int attr7f0300dc =2130903260;
	public static int attr7f0300de =2130903262;
	public static int attr7f0300df =2130903263;
	public static int attr7f0300e0 =2130903264;
	public static int attr7f0300e1 =2130903265;
	/**
	 * Widest gap in this table: 0e2 through 0f1 have no field, and 0xf2 is 242, so the value is
	 * 2130903282, seventeen above attr7f0300e1.
	 */
	public static int attr7f0300f2 =2130903282;
	public static int attr7f0300f3 =2130903283;
	public static int attr7f0300f4 =2130903284;
	public static int attr7f0300f7 =2130903287;
	public static int attr7f0300f8 =2130903288;
	public static int attr7f0300f9 =2130903289;
	public static int attr7f0300fb =2130903291;
	public static int attr7f0300fc =2130903292;
	public static int attr7f0300fd =2130903293;
	public static int attr7f0300fe =2130903294;
	public static int attr7f0300ff =2130903295;
	/**
	 * The suffix gains a third hex digit here: 0x100 is 256, so 2130903040 + 256 = 2130903296, one
	 * above attr7f0300ff at 2130903295.
	 */
	public static int attr7f030100 =2130903296;
	public static int attr7f030101 =2130903297;
	public static int attr7f030102 =2130903298;
	/**
	 * Skips 103 through 10c: 0x10d is 269, giving 2130903309.
	 */
	public static int attr7f03010d =2130903309;
	public static int attr7f03010e =2130903310;
	public static int attr7f03010f =2130903311;
	public static int attr7f030111 =2130903313;
	public static int attr7f030112 =2130903314;
	public static int attr7f030113 =2130903315;
	public static int attr7f030114 =2130903316;
	public static int attr7f030115 =2130903317;
	public static int attr7f030116 =2130903318;
	public static int attr7f030117 =2130903319;
	/**
	 * Skips 118: 0x119 is 281, giving 2130903321.
	 */
	public static int attr7f030119 =2130903321;
	public static int attr7f03011a =2130903322;
	public static int attr7f03011b =2130903323;
	public static int attr7f03011c =2130903324;
	/**
	 * Skips 11d: 0x11e is 286, giving 2130903326.
	 */
	public static int attr7f03011e =2130903326;
	public static int attr7f03011f =2130903327;
	public static int attr7f030120 =2130903328;
	public static int attr7f030121 =2130903329;
	public static int attr7f030122 =2130903330;
	public static int attr7f030123 =2130903331;
	public static int attr7f030124 =2130903332;
	public static int attr7f030125 =2130903333;
	public static int attr7f030126 =2130903334;
	public static int attr7f030127 =2130903335;
	public static int attr7f030128 =2130903336;
	public static int attr7f030129 =2130903337;
	public static int attr7f03012a =2130903338;
	public static int attr7f03012b =2130903339;
	public static int attr7f03012c =2130903340;
	public static int attr7f03012d =2130903341;
	public static int attr7f03012e =2130903342;
	public static int attr7f03012f =2130903343;
	public static int attr7f030130 =2130903344;
	public static int attr7f030131 =2130903345;
	public static int attr7f030132 =2130903346;
	public static int attr7f030133 =2130903347;
	public static int attr7f030134 =2130903348;
	public static int attr7f030135 =2130903349;
	public static int attr7f030136 =2130903350;
	public static int attr7f030137 =2130903351;
	public static int attr7f030138 =2130903352;
	public static int attr7f030139 =2130903353;
	public static int attr7f03013a =2130903354;
	public static int attr7f03013b =2130903355;
	public static int attr7f03013c =2130903356;
	public static int attr7f03013d =2130903357;
	public static int attr7f03013e =2130903358;
	public static int attr7f03013f =2130903359;
	public static int attr7f030140 =2130903360;
	public static int attr7f030141 =2130903361;
	public static int attr7f030142 =2130903362;
	public static int attr7f030143 =2130903363;
	public static int attr7f030144 =2130903364;
	public static int attr7f030145 =2130903365;
	/**
	 * Skips 146: 0x147 is 327, giving 2130903367.
	 */
	public static int attr7f030147 =2130903367;
	public static int attr7f030148 =2130903368;
	public static int attr7f030149 =2130903369;
	public static int attr7f03014a =2130903370;
	public static int attr7f03014b =2130903371;
	public static int attr7f03014c =2130903372;
	public static int attr7f03014d =2130903373;
	public static int attr7f03014e =2130903374;
	public static int attr7f03014f =2130903375;
	public static int attr7f030150 =2130903376;
	public static int attr7f030151 =2130903377;
	/**
	 * This is the last and highest field: 0x152 is 338, so 2130903040 + 338 = 2130903378. A field
	 * added after it keeps the naming rule only if its value is 2130903040 plus its suffix read in
	 * hexadecimal.
	 */
	public static int attr7f030152 =2130903378;
}
