/*
 * Holds integer identifiers in public static fields, one per drawable-named entry, for other code
 * to read by name; the class has no methods and no other state. Each field's value is the hex
 * number in its name read as an int, so drawable_7f09003f holds 0x7f09003f, which is 2131296319.
 * The fields are not final, so they are set when the class initializes and are not constant
 * expressions, which means they cannot be used as switch case labels.
 */
package app.resources;

public final class DrawableIds {
    /**
     * The private constructor stops instances from being made, so the fields are only read through
     * the class name.
     */
    private DrawableIds() {
    }

    /**
     * Worked value: 0x7f090000 is 127 times 16777216 plus 9 times 65536, which is 2131296256, and
     * adding 0x3f, or 63, gives 2131296319.
     */
    public static int drawable_7f09003f = 2131296319;
    public static int drawable_7f090040 = 2131296320;
    public static int drawable_7f090041 = 2131296321;
    public static int drawable_7f090042 = 2131296322;
    public static int drawable_7f090043 = 2131296323;
    public static int drawable_7f090044 = 2131296324;
    public static int drawable_7f090045 = 2131296325;
    /**
     * The suffix jumps from 0x45 to 0x47 here, so 2131296326 has no field; code must not reach an
     * identifier by adding an offset to a neighbouring one.
     */
    public static int drawable_7f090047 = 2131296327;
    public static int drawable_7f09004a = 2131296330;
    public static int drawable_7f09004b = 2131296331;
    public static int drawable_7f09004c = 2131296332;
    public static int drawable_7f09004d = 2131296333;
    public static int drawable_7f09004e = 2131296334;
    public static int drawable_7f090051 = 2131296337;
    public static int drawable_7f090052 = 2131296338;
    public static int drawable_7f090054 = 2131296340;

    /**
     * 0x54 is 84 and 0x62 is 98, so the values 2131296341 to 2131296353 have no field between this
     * one and the one above.
     */
    public static int drawable_7f090062 = 2131296354;
    public static int drawable_7f090064 = 2131296356;
    public static int drawable_7f090065 = 2131296357;

    /**
     * 0x71 is 113, giving 2131296369; the run through 0x76 rises by one per line.
     */
    public static int drawable_7f090071 = 2131296369;
    public static int drawable_7f090072 = 2131296370;
    public static int drawable_7f090073 = 2131296371;
    public static int drawable_7f090074 = 2131296372;
    public static int drawable_7f090075 = 2131296373;
    public static int drawable_7f090076 = 2131296374;
    public static int drawable_7f09007a = 2131296378;
    public static int drawable_7f09007d = 2131296381;
    public static int drawable_7f09007e = 2131296382;

    public static int drawable_7f090084 = 2131296388;

    public static int drawable_7f090088 = 2131296392;
    public static int drawable_7f09008b = 2131296395;
    public static int drawable_7f09008e = 2131296398;

    /**
     * 0x96 is 150, so 2131296256 plus 150 gives 2131296406.
     */
    public static int drawable_7f090096 = 2131296406;
    public static int drawable_7f090097 = 2131296407;

    public static int drawable_7f09009b = 2131296411;

    public static int drawable_7f09009d = 2131296413;
    public static int drawable_7f09009f = 2131296415;
    public static int drawable_7f0900a0 = 2131296416;

    public static int drawable_7f0900a4 = 2131296420;
    public static int drawable_7f0900a5 = 2131296421;
    public static int drawable_7f0900a6 = 2131296422;

    public static int drawable_7f0900a9 = 2131296425;
    public static int drawable_7f0900aa = 2131296426;
    public static int drawable_7f0900ab = 2131296427;

    public static int drawable_7f0900b3 = 2131296435;
    public static int drawable_7f0900b4 = 2131296436;
    public static int drawable_7f0900b5 = 2131296437;
    public static int drawable_7f0900b6 = 2131296438;
    public static int drawable_7f0900b7 = 2131296439;
    public static int drawable_7f0900b8 = 2131296440;
    public static int drawable_7f0900b9 = 2131296441;
    public static int drawable_7f0900ba = 2131296442;

    /**
     * 0xbb is 187, giving 2131296443, which follows 0xba with no gap in the values.
     */
    public static int drawable_7f0900bb = 2131296443;
    public static int drawable_7f0900bc = 2131296444;
    public static int drawable_7f0900bd = 2131296445;
    public static int drawable_7f0900be = 2131296446;
    public static int drawable_7f0900bf = 2131296447;
    public static int drawable_7f0900c0 = 2131296448;
    public static int drawable_7f0900c1 = 2131296449;

    /**
     * 0xcf is 207, giving 2131296463, well past 0xc1 at 2131296449.
     */
    public static int drawable_7f0900cf = 2131296463;

    public static int drawable_7f0900d3 = 2131296467;

    public static int drawable_7f0900d5 = 2131296469;
    public static int drawable_7f0900d6 = 2131296470;
    public static int drawable_7f0900d7 = 2131296471;
    public static int drawable_7f0900d8 = 2131296472;
    public static int drawable_7f0900d9 = 2131296473;
    public static int drawable_7f0900da = 2131296474;

    public static int drawable_7f0900dc = 2131296476;

    public static int drawable_7f0900ee = 2131296494;
    public static int drawable_7f0900ef = 2131296495;

    public static int drawable_7f0900f1 = 2131296497;
    public static int drawable_7f0900f2 = 2131296498;
    public static int drawable_7f0900f3 = 2131296499;

    public static int drawable_7f0900f5 = 2131296501;
    /**
     * 0xff is 255 and 0x100 is 256, so the suffix gains a digit while the value rises by just one,
     * from 2131296511 to 2131296512.
     */
    public static int drawable_7f0900ff = 2131296511;
    public static int drawable_7f090100 = 2131296512;
    public static int drawable_7f090101 = 2131296513;

    /**
     * The largest value in the class: 0x10f is 271, giving 2131296527.
     */
    public static int drawable_7f09010f = 2131296527;
}
