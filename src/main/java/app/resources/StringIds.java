/*
 * Holds string-named integer identifiers in public static int fields, one per name, with no
 * methods or other state; callers read a field by name and pass the int on. Each value is the hex
 * number in the field's name read as an int, and because Java forbids two fields with the same
 * name in a class, no two fields here share a value. Source order does not follow value order and
 * the values have gaps, so code that lists these ids must sort them by value and must not step
 * from one id to the next by adding one.
 */
package app.resources;

public final class StringIds {
    /**
     * The private constructor stops instances from being made, so every access is a static read
     * through the class name.
     */
    private StringIds() {
    }

    /**
     * The smallest value: 0x7f100000 is 127 times 16777216 plus 16 times 65536, which is
     * 2130706432 plus 1048576, or 2131755008, and each later field adds its low hex digits to this
     * base. Because the field is static but not final, it is assigned during class initialization,
     * can be reassigned at run time, and cannot serve as a switch case label.
     */
    public static int string_7f100000 = 2131755008;
    public static int string_7f100001 = 2131755009;
    public static int string_7f100002 = 2131755010;
    public static int string_7f100003 = 2131755011;
    public static int string_7f100004 = 2131755012;
    public static int string_7f100005 = 2131755013;
    public static int string_7f100006 = 2131755014;
    public static int string_7f100007 = 2131755015;
    public static int string_7f100008 = 2131755016;
    public static int string_7f100009 = 2131755017;
    /**
     * 0x0b, or 11, is declared before 0x0a, or 10, so 2131755019 comes ahead of 2131755018 in
     * source order. Code that gathers these fields by reflection should not count on declaration
     * order, which getDeclaredFields does not promise either.
     */
    public static int string_7f10000b = 2131755019;
    public static int string_7f10000a = 2131755018;
    public static int string_7f10000c = 2131755020;
    public static int string_7f10000d = 2131755021;
    public static int string_7f10000e = 2131755022;
    public static int string_7f10000f = 2131755023;
    public static int string_7f100010 = 2131755024;
    public static int string_7f100011 = 2131755025;
    public static int string_7f100012 = 2131755026;
    public static int string_7f100013 = 2131755027;
    public static int string_7f100014 = 2131755028;
    public static int string_7f100015 = 2131755029;
    public static int string_7f100016 = 2131755030;
    public static int string_7f100017 = 2131755031;
    public static int string_7f100018 = 2131755032;
    public static int string_7f100019 = 2131755033;
    public static int string_7f10001a = 2131755034;
    public static int string_7f10001b = 2131755035;
    public static int string_7f10001c = 2131755036;
    public static int string_7f10001d = 2131755037;
    public static int string_7f10001e = 2131755038;
    public static int string_7f10001f = 2131755039;
    public static int string_7f100020 = 2131755040;
    public static int string_7f100021 = 2131755041;
    public static int string_7f100022 = 2131755042;
    public static int string_7f100023 = 2131755043;
    public static int string_7f100024 = 2131755044;
    public static int string_7f100025 = 2131755045;
    public static int string_7f100026 = 2131755046;
    public static int string_7f100027 = 2131755047;
    public static int string_7f100028 = 2131755048;
    public static int string_7f100029 = 2131755049;
    public static int string_7f10002a = 2131755050;
    public static int string_7f10002b = 2131755051;
    public static int string_7f10002c = 2131755052;
    public static int string_7f10002d = 2131755053;
    public static int string_7f10002e = 2131755054;
    public static int string_7f10002f = 2131755055;
    public static int string_7f100030 = 2131755056;
    public static int string_7f100031 = 2131755057;
    public static int string_7f100032 = 2131755058;
    public static int string_7f100033 = 2131755059;
    public static int string_7f100034 = 2131755060;
    public static int string_7f100035 = 2131755061;
    public static int string_7f100036 = 2131755062;
    public static int string_7f100037 = 2131755063;
    public static int string_7f100038 = 2131755064;
    public static int string_7f100039 = 2131755065;
    public static int string_7f10003a = 2131755066;
    public static int string_7f10003b = 2131755067;
    /**
     * After 0x3b the declarations jump to 0x4a, which is 74, giving 2131755082; the suffixes 0x3c
     * through 0x49 are declared further down, not left out.
     */
    public static int string_7f10004a = 2131755082;
    public static int string_7f10004b = 2131755083;
    public static int string_7f10004c = 2131755084;
    public static int string_7f10004d = 2131755085;
    public static int string_7f10004e = 2131755086;
    public static int string_7f10004f = 2131755087;
    public static int string_7f100050 = 2131755088;
    /**
     * Back to 0x3c, which is 60, giving 2131755068; this block fills the values 2131755068 to
     * 2131755081 left open above, though not in order.
     */
    public static int string_7f10003c = 2131755068;
    public static int string_7f10003d = 2131755069;
    public static int string_7f10003e = 2131755070;
    /**
     * 0x42, which is 66, is declared ahead of 0x3f to 0x41, so a scan of this block meets
     * 2131755074 before 2131755071.
     */
    public static int string_7f100042 = 2131755074;
    public static int string_7f10003f = 2131755071;
    public static int string_7f100040 = 2131755072;
    public static int string_7f100041 = 2131755073;
    public static int string_7f100043 = 2131755075;
    public static int string_7f100044 = 2131755076;
    public static int string_7f100045 = 2131755077;
    /**
     * 0x49 is also out of order: its value 2131755081 appears before 2131755078 to 2131755080.
     */
    public static int string_7f100049 = 2131755081;
    public static int string_7f100046 = 2131755078;
    public static int string_7f100047 = 2131755079;
    public static int string_7f100048 = 2131755080;
    /**
     * 0x55 is 85, so this value, 2131755093, is declared ahead of the 0x51 to 0x54 run that
     * follows, which holds 2131755089 to 2131755092.
     */
    public static int string_7f100055 = 2131755093;
    public static int string_7f100051 = 2131755089;
    public static int string_7f100052 = 2131755090;
    public static int string_7f100053 = 2131755091;
    public static int string_7f100054 = 2131755092;
    public static int string_7f100056 = 2131755094;
    public static int string_7f100057 = 2131755095;
    public static int string_7f100058 = 2131755096;
    public static int string_7f100059 = 2131755097;
    public static int string_7f10005a = 2131755098;
    public static int string_7f10005b = 2131755099;
    public static int string_7f10005c = 2131755100;
    public static int string_7f10005d = 2131755101;
    public static int string_7f10005e = 2131755102;
    /**
     * 0x63 is 99, giving 2131755107, and it sits before 0x5f to 0x62, whose values 2131755103 to
     * 2131755106 are smaller.
     */
    public static int string_7f100063 = 2131755107;
    public static int string_7f10005f = 2131755103;
    public static int string_7f100060 = 2131755104;
    public static int string_7f100061 = 2131755105;
    public static int string_7f100062 = 2131755106;
    public static int string_7f100064 = 2131755108;
    public static int string_7f100065 = 2131755109;
    public static int string_7f100066 = 2131755110;
    public static int string_7f100067 = 2131755111;
    public static int string_7f100068 = 2131755112;
    public static int string_7f100069 = 2131755113;
    public static int string_7f10006a = 2131755114;
    public static int string_7f10006b = 2131755115;
    public static int string_7f10006c = 2131755116;
    public static int string_7f10006d = 2131755117;
    public static int string_7f10006e = 2131755118;
    public static int string_7f10006f = 2131755119;
    public static int string_7f100070 = 2131755120;
    public static int string_7f100071 = 2131755121;
    public static int string_7f100072 = 2131755122;
    /**
     * 0x78 and 0x79 are 120 and 121, giving 2131755128 and 2131755129, yet they come before 0x73
     * to 0x77; the rising run picks up again at 0x7a.
     */
    public static int string_7f100078 = 2131755128;
    public static int string_7f100079 = 2131755129;
    public static int string_7f100073 = 2131755123;
    public static int string_7f100074 = 2131755124;
    public static int string_7f100075 = 2131755125;
    public static int string_7f100076 = 2131755126;
    public static int string_7f100077 = 2131755127;
    /**
     * 0x7a is 122, giving 2131755130; from here through 0xa0 the suffixes and values rise by one
     * per line with no gaps or swaps.
     */
    public static int string_7f10007a = 2131755130;
    public static int string_7f10007b = 2131755131;
    public static int string_7f10007c = 2131755132;
    public static int string_7f10007d = 2131755133;
    public static int string_7f10007e = 2131755134;
    public static int string_7f10007f = 2131755135;
    public static int string_7f100080 = 2131755136;
    public static int string_7f100081 = 2131755137;
    public static int string_7f100082 = 2131755138;
    public static int string_7f100083 = 2131755139;
    public static int string_7f100084 = 2131755140;
    public static int string_7f100085 = 2131755141;
    public static int string_7f100086 = 2131755142;
    public static int string_7f100087 = 2131755143;
    public static int string_7f100088 = 2131755144;
    public static int string_7f100089 = 2131755145;
    public static int string_7f10008a = 2131755146;
    public static int string_7f10008b = 2131755147;
    public static int string_7f10008c = 2131755148;
    public static int string_7f10008d = 2131755149;
    public static int string_7f10008e = 2131755150;
    public static int string_7f10008f = 2131755151;
    public static int string_7f100090 = 2131755152;
    public static int string_7f100091 = 2131755153;
    public static int string_7f100092 = 2131755154;
    public static int string_7f100093 = 2131755155;
    public static int string_7f100094 = 2131755156;
    public static int string_7f100095 = 2131755157;
    public static int string_7f100096 = 2131755158;
    public static int string_7f100097 = 2131755159;
    public static int string_7f100098 = 2131755160;
    public static int string_7f100099 = 2131755161;
    public static int string_7f10009a = 2131755162;
    public static int string_7f10009b = 2131755163;
    public static int string_7f10009c = 2131755164;
    public static int string_7f10009d = 2131755165;
    public static int string_7f10009e = 2131755166;
    public static int string_7f10009f = 2131755167;
    public static int string_7f1000a0 = 2131755168;
    /**
     * 0xa0 is followed by 0xa7, so 0xa1 to 0xa6, the values 2131755169 to 2131755174, have no
     * field; 0xa7 is 167, giving 2131755175.
     */
    public static int string_7f1000a7 = 2131755175;
    public static int string_7f1000a8 = 2131755176;
    public static int string_7f1000a9 = 2131755177;
    public static int string_7f1000aa = 2131755178;
    public static int string_7f1000ab = 2131755179;
    public static int string_7f1000ac = 2131755180;
    public static int string_7f1000ad = 2131755181;
    public static int string_7f1000ae = 2131755182;
    public static int string_7f1000af = 2131755183;
    public static int string_7f1000b0 = 2131755184;
    public static int string_7f1000b1 = 2131755185;
    public static int string_7f1000b2 = 2131755186;
    public static int string_7f1000b3 = 2131755187;
    public static int string_7f1000b4 = 2131755188;
    public static int string_7f1000b5 = 2131755189;
    public static int string_7f1000b6 = 2131755190;
    public static int string_7f1000b7 = 2131755191;
    public static int string_7f1000b8 = 2131755192;
    public static int string_7f1000b9 = 2131755193;
    /**
     * 0xbf is 191, giving 2131755199, and it is declared between 0xb9 and 0xba; the 0xba to 0xbe
     * run after it holds the smaller values 2131755194 to 2131755198.
     */
    public static int string_7f1000bf = 2131755199;
    public static int string_7f1000ba = 2131755194;
    public static int string_7f1000bb = 2131755195;
    public static int string_7f1000bc = 2131755196;
    public static int string_7f1000bd = 2131755197;
    public static int string_7f1000be = 2131755198;
    /**
     * 0xc0 is 192, giving 2131755200, and from here the run goes on in order through 0xf1.
     */
    public static int string_7f1000c0 = 2131755200;
    public static int string_7f1000c1 = 2131755201;
    public static int string_7f1000c2 = 2131755202;
    public static int string_7f1000c3 = 2131755203;
    public static int string_7f1000c4 = 2131755204;
    public static int string_7f1000c5 = 2131755205;
    public static int string_7f1000c6 = 2131755206;
    public static int string_7f1000c7 = 2131755207;
    public static int string_7f1000c8 = 2131755208;
    public static int string_7f1000c9 = 2131755209;
    public static int string_7f1000ca = 2131755210;
    public static int string_7f1000cb = 2131755211;
    public static int string_7f1000cc = 2131755212;
    public static int string_7f1000cd = 2131755213;
    public static int string_7f1000ce = 2131755214;
    public static int string_7f1000cf = 2131755215;
    public static int string_7f1000d0 = 2131755216;
    public static int string_7f1000d1 = 2131755217;
    public static int string_7f1000d2 = 2131755218;
    public static int string_7f1000d3 = 2131755219;
    public static int string_7f1000d4 = 2131755220;
    public static int string_7f1000d5 = 2131755221;
    public static int string_7f1000d6 = 2131755222;
    public static int string_7f1000d7 = 2131755223;
    public static int string_7f1000d8 = 2131755224;
    public static int string_7f1000d9 = 2131755225;
    public static int string_7f1000da = 2131755226;
    public static int string_7f1000db = 2131755227;
    public static int string_7f1000dc = 2131755228;
    public static int string_7f1000dd = 2131755229;
    public static int string_7f1000de = 2131755230;
    public static int string_7f1000df = 2131755231;
    public static int string_7f1000e0 = 2131755232;
    public static int string_7f1000e1 = 2131755233;
    public static int string_7f1000e2 = 2131755234;
    public static int string_7f1000e3 = 2131755235;
    public static int string_7f1000e4 = 2131755236;
    public static int string_7f1000e5 = 2131755237;
    public static int string_7f1000e6 = 2131755238;
    public static int string_7f1000e7 = 2131755239;
    public static int string_7f1000e8 = 2131755240;
    public static int string_7f1000e9 = 2131755241;
    public static int string_7f1000ea = 2131755242;
    public static int string_7f1000eb = 2131755243;
    public static int string_7f1000ec = 2131755244;
    public static int string_7f1000ed = 2131755245;
    public static int string_7f1000ee = 2131755246;
    public static int string_7f1000ef = 2131755247;
    public static int string_7f1000f0 = 2131755248;
    public static int string_7f1000f1 = 2131755249;
    /**
     * 0xf2 to 0xf6 have no field, so the values 2131755250 to 2131755254 are absent; 0xf7 is 247,
     * giving 2131755255.
     */
    public static int string_7f1000f7 = 2131755255;
    public static int string_7f1000f8 = 2131755256;
    public static int string_7f1000f9 = 2131755257;
    /**
     * Jumps to 0x111, which is 273, giving 2131755281, and declares 0x111 to 0x119 before the
     * lower 0xfa to 0x10f block below.
     */
    public static int string_7f100111 = 2131755281;
    public static int string_7f100112 = 2131755282;
    public static int string_7f100113 = 2131755283;
    public static int string_7f100114 = 2131755284;
    public static int string_7f100115 = 2131755285;
    public static int string_7f100116 = 2131755286;
    public static int string_7f100117 = 2131755287;
    public static int string_7f100118 = 2131755288;
    public static int string_7f100119 = 2131755289;
    /**
     * Back to 0xfa, which is 250, giving 2131755258; this block reaches up to 0x10f, or
     * 2131755279, with a few fields swapped inside it.
     */
    public static int string_7f1000fa = 2131755258;
    public static int string_7f1000fb = 2131755259;
    public static int string_7f1000fc = 2131755260;
    public static int string_7f1000fd = 2131755261;
    public static int string_7f1000fe = 2131755262;
    /**
     * 0x101 is 257, giving 2131755265, and it comes before 0xff and 0x100, whose values are
     * 2131755263 and 2131755264.
     */
    public static int string_7f100101 = 2131755265;
    public static int string_7f1000ff = 2131755263;
    public static int string_7f100100 = 2131755264;
    public static int string_7f100102 = 2131755266;
    public static int string_7f100103 = 2131755267;
    /**
     * 0x106 is 262, giving 2131755270, and it comes before 0x104 and 0x105.
     */
    public static int string_7f100106 = 2131755270;
    public static int string_7f100104 = 2131755268;
    public static int string_7f100105 = 2131755269;
    public static int string_7f100107 = 2131755271;
    public static int string_7f100108 = 2131755272;
    public static int string_7f100109 = 2131755273;
    public static int string_7f10010a = 2131755274;
    /**
     * 0x10d is 269, giving 2131755277, and it comes before 0x10b and 0x10c.
     */
    public static int string_7f10010d = 2131755277;
    public static int string_7f10010b = 2131755275;
    public static int string_7f10010c = 2131755276;
    public static int string_7f10010e = 2131755278;
    public static int string_7f10010f = 2131755279;
    /**
     * No field in the class has suffix 0x110, so the value 2131755280 is absent, and 0x111 to
     * 0x119 were declared earlier; the list picks up at 0x11a, which is 282, giving 2131755290.
     */
    public static int string_7f10011a = 2131755290;
    public static int string_7f10011b = 2131755291;
    public static int string_7f10011c = 2131755292;
    public static int string_7f10011d = 2131755293;
    public static int string_7f10011e = 2131755294;
    public static int string_7f10011f = 2131755295;
    public static int string_7f100120 = 2131755296;
    public static int string_7f100121 = 2131755297;
    public static int string_7f100122 = 2131755298;
    public static int string_7f100123 = 2131755299;
    public static int string_7f100124 = 2131755300;
    public static int string_7f100125 = 2131755301;
    /**
     * 0x12b and 0x12c are 299 and 300, giving 2131755307 and 2131755308, and they are declared
     * before 0x126 to 0x12a.
     */
    public static int string_7f10012b = 2131755307;
    public static int string_7f10012c = 2131755308;
    public static int string_7f100126 = 2131755302;
    public static int string_7f100127 = 2131755303;
    public static int string_7f100128 = 2131755304;
    public static int string_7f100129 = 2131755305;
    public static int string_7f10012a = 2131755306;
    /**
     * 0x12d is 301, giving 2131755309; from here to the end the suffixes rise by one per line.
     */
    public static int string_7f10012d = 2131755309;
    public static int string_7f10012e = 2131755310;
    public static int string_7f10012f = 2131755311;
    public static int string_7f100130 = 2131755312;
    public static int string_7f100131 = 2131755313;
    public static int string_7f100132 = 2131755314;
    public static int string_7f100133 = 2131755315;
    public static int string_7f100134 = 2131755316;
    public static int string_7f100135 = 2131755317;
    public static int string_7f100136 = 2131755318;
    public static int string_7f100137 = 2131755319;
    public static int string_7f100138 = 2131755320;
    public static int string_7f100139 = 2131755321;
    public static int string_7f10013a = 2131755322;
    public static int string_7f10013b = 2131755323;
    public static int string_7f10013c = 2131755324;
    public static int string_7f10013d = 2131755325;
    public static int string_7f10013e = 2131755326;
    public static int string_7f10013f = 2131755327;
    public static int string_7f100140 = 2131755328;
    public static int string_7f100141 = 2131755329;
    public static int string_7f100142 = 2131755330;
    public static int string_7f100143 = 2131755331;
    public static int string_7f100144 = 2131755332;
    public static int string_7f100145 = 2131755333;
    public static int string_7f100146 = 2131755334;
    public static int string_7f100147 = 2131755335;
    public static int string_7f100148 = 2131755336;
    public static int string_7f100149 = 2131755337;
    public static int string_7f10014a = 2131755338;
    public static int string_7f10014b = 2131755339;
    public static int string_7f10014c = 2131755340;
    public static int string_7f10014d = 2131755341;
    public static int string_7f10014e = 2131755342;
    public static int string_7f10014f = 2131755343;
    public static int string_7f100150 = 2131755344;
    public static int string_7f100151 = 2131755345;
    public static int string_7f100152 = 2131755346;
    public static int string_7f100153 = 2131755347;
    public static int string_7f100154 = 2131755348;
    public static int string_7f100155 = 2131755349;
    public static int string_7f100156 = 2131755350;
    public static int string_7f100157 = 2131755351;
    public static int string_7f100158 = 2131755352;
    public static int string_7f100159 = 2131755353;
    public static int string_7f10015a = 2131755354;
    public static int string_7f10015b = 2131755355;
    public static int string_7f10015c = 2131755356;
    public static int string_7f10015d = 2131755357;
    public static int string_7f10015e = 2131755358;
    public static int string_7f10015f = 2131755359;
    public static int string_7f100160 = 2131755360;
    public static int string_7f100161 = 2131755361;
    /**
     * The largest value: 0x162 is 354, so 2131755008 plus 354 gives 2131755362.
     */
    public static int string_7f100162 = 2131755362;
}
