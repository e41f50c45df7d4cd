/*
 * Holds view ID constants, each valued at the hex number in its own name. The fields are static
 * but not final, so the compiler does not inline them, and every use reads the field at run time.
 * The values ascend in declaration order but fall into separate runs with gaps between them. Code
 * that steps from one ID to the next by arithmetic would therefore reach values that no field here
 * holds.
 */
package app.resourceids;

public final class IdIds
{

    /**
     * The private constructor stops instantiation; the class is only a holder for static fields.
     */
    private IdIds()
    {
    }

    /**
     * First unbroken run: 0x7f09001e through 0x7f09003e, 33 consecutive values.
     */
    public static int id_7f09001e = 0x7f09001e;
    public static int id_7f09001f = 0x7f09001f;
    public static int id_7f090020 = 0x7f090020;
    public static int id_7f090021 = 0x7f090021;
    public static int id_7f090022 = 0x7f090022;
    public static int id_7f090023 = 0x7f090023;
    public static int id_7f090024 = 0x7f090024;
    public static int id_7f090025 = 0x7f090025;
    public static int id_7f090026 = 0x7f090026;
    public static int id_7f090027 = 0x7f090027;
    public static int id_7f090028 = 0x7f090028;
    public static int id_7f090029 = 0x7f090029;
    public static int id_7f09002a = 0x7f09002a;
    public static int id_7f09002b = 0x7f09002b;
    public static int id_7f09002c = 0x7f09002c;
    public static int id_7f09002d = 0x7f09002d;
    public static int id_7f09002e = 0x7f09002e;
    public static int id_7f09002f = 0x7f09002f;
    public static int id_7f090030 = 0x7f090030;
    public static int id_7f090031 = 0x7f090031;
    public static int id_7f090032 = 0x7f090032;
    public static int id_7f090033 = 0x7f090033;
    public static int id_7f090034 = 0x7f090034;
    public static int id_7f090035 = 0x7f090035;
    public static int id_7f090036 = 0x7f090036;
    public static int id_7f090037 = 0x7f090037;
    public static int id_7f090038 = 0x7f090038;
    public static int id_7f090039 = 0x7f090039;
    public static int id_7f09003a = 0x7f09003a;
    public static int id_7f09003b = 0x7f09003b;
    public static int id_7f09003c = 0x7f09003c;
    public static int id_7f09003d = 0x7f09003d;
    public static int id_7f09003e = 0x7f09003e;
    /**
     * Here the sequence jumps from 0x7f09003e to 0x7f090046. From this line up to 0x7f0900ae the
     * fields are scattered single values or short pairs.
     */
    public static int id_7f090046 = 0x7f090046;
    public static int id_7f090048 = 0x7f090048;
    public static int id_7f090049 = 0x7f090049;
    public static int id_7f09004f = 0x7f09004f;
    public static int id_7f090050 = 0x7f090050;
    public static int id_7f09005b = 0x7f09005b;
    public static int id_7f09005f = 0x7f09005f;
    public static int id_7f09006c = 0x7f09006c;
    public static int id_7f090077 = 0x7f090077;
    public static int id_7f09007b = 0x7f09007b;
    public static int id_7f090080 = 0x7f090080;
    public static int id_7f090086 = 0x7f090086;
    public static int id_7f09008b = 0x7f09008b;
    public static int id_7f09008c = 0x7f09008c;
    public static int id_7f09008f = 0x7f09008f;
    public static int id_7f090092 = 0x7f090092;
    public static int id_7f090094 = 0x7f090094;
    public static int id_7f090095 = 0x7f090095;
    /**
     * Four consecutive values, 0x7f0900a0 to 0x7f0900a3, form a short run inside the scattered
     * section.
     */
    public static int id_7f0900a0 = 0x7f0900a0;
    public static int id_7f0900a1 = 0x7f0900a1;
    public static int id_7f0900a2 = 0x7f0900a2;
    public static int id_7f0900a3 = 0x7f0900a3;
    public static int id_7f0900ad = 0x7f0900ad;
    public static int id_7f0900ae = 0x7f0900ae;
    /**
     * Second unbroken run: 0x7f0900dd through 0x7f0900ed, 17 consecutive values.
     */
    public static int id_7f0900dd = 0x7f0900dd;
    public static int id_7f0900de = 0x7f0900de;
    public static int id_7f0900df = 0x7f0900df;
    public static int id_7f0900e0 = 0x7f0900e0;
    public static int id_7f0900e1 = 0x7f0900e1;
    public static int id_7f0900e2 = 0x7f0900e2;
    public static int id_7f0900e3 = 0x7f0900e3;
    public static int id_7f0900e4 = 0x7f0900e4;
    public static int id_7f0900e5 = 0x7f0900e5;
    public static int id_7f0900e6 = 0x7f0900e6;
    public static int id_7f0900e7 = 0x7f0900e7;
    public static int id_7f0900e8 = 0x7f0900e8;
    public static int id_7f0900e9 = 0x7f0900e9;
    public static int id_7f0900ea = 0x7f0900ea;
    public static int id_7f0900eb = 0x7f0900eb;
    public static int id_7f0900ec = 0x7f0900ec;
    public static int id_7f0900ed = 0x7f0900ed;
    /**
     * There are no fields for 0x7f0900ee and 0x7f0900ef. The list ends with the pair 0x7f0900f0
     * and 0x7f0900f1.
     */
    public static int id_7f0900f0 = 0x7f0900f0;
    public static int id_7f0900f1 = 0x7f0900f1;
}
