/*
 * Pairs int arrays of attribute IDs with int fields that give positions in those arrays. A field
 * named X_n holds n, the index of an entry in array X; for example, styleable_7f0300ad_3 is 3, and
 * styleable_7f0300ad[3] is 0x7f03002b, the value of AttrIds.attr_7f03002b. In every array the
 * entries ascend numerically, and the last entry equals the number in the array's name. An index
 * field must match its entry's position, because reordering an array silently shifts what each
 * index selects. None of the fields is final.
 */
package app.resourceids;

public final class StyleableIds
{

    /**
     * The private constructor stops instantiation.
     */
    private StyleableIds()
    {
    }

    public static int[] styleable_7f0300fa = { 0x7f0300dd, 0x7f0300fa };
    public static int styleable_7f0300fa_0 = 0;
    public static int[] styleable_7f0300ad = { 0x010101a5, 0x0101031f, 0x01010647, 0x7f03002b, 0x7f0300ad };
    /**
     * This index belongs to styleable_7f0300fa above, even though it is declared after another
     * array; index 1 selects 0x7f0300fa.
     */
    public static int styleable_7f0300fa_1 = 1;
    public static int styleable_7f0300ad_0 = 0;
    public static int styleable_7f0300ad_1 = 1;
    public static int styleable_7f0300ad_2 = 2;
    public static int styleable_7f0300ad_3 = 3;
    public static int styleable_7f0300ad_4 = 4;
    /**
     * Eight entries, so the valid indices run from 0 to 7. For example, styleable_7f030098_7
     * selects 0x7f030098.
     */
    public static int[] styleable_7f030098 = { 0x7f030091, 0x7f030092, 0x7f030093, 0x7f030094, 0x7f030095, 0x7f030096, 0x7f030097, 0x7f030098 };
    public static int styleable_7f030098_0 = 0;
    public static int styleable_7f030098_1 = 1;
    public static int styleable_7f030098_2 = 2;
    public static int styleable_7f030098_3 = 3;
    public static int styleable_7f030098_4 = 4;
    public static int styleable_7f030098_5 = 5;
    public static int styleable_7f030098_6 = 6;
    public static int styleable_7f030098_7 = 7;
    /**
     * Ten entries, indices 0 to 9. The first five are not values of any AttrIds field, and the
     * last five are.
     */
    public static int[] styleable_7f030146 = { 0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f03008f, 0x7f030099, 0x7f03009a, 0x7f03009b, 0x7f030146 };
    public static int styleable_7f030146_0 = 0;
    public static int styleable_7f030146_1 = 1;
    public static int styleable_7f030146_2 = 2;
    public static int styleable_7f030146_3 = 3;
    public static int styleable_7f030146_4 = 4;
    public static int styleable_7f030146_5 = 5;
    public static int styleable_7f030146_6 = 6;
    public static int styleable_7f030146_7 = 7;
    public static int styleable_7f030146_8 = 8;
    public static int styleable_7f030146_9 = 9;
    /**
     * Three entries, and they are not consecutive: 0x7f030099 is skipped, so index 2 selects
     * 0x7f03009a.
     */
    public static int[] styleable_7f03009a = { 0x7f030097, 0x7f030098, 0x7f03009a };
    public static int styleable_7f03009a_0 = 0;
    public static int styleable_7f03009a_1 = 1;
    public static int styleable_7f03009a_2 = 2;
    /**
     * Twelve entries, so the valid indices run from 0 to 11. Reading index 12 would throw
     * ArrayIndexOutOfBoundsException.
     */
    public static int[] styleable_01010513 = { 0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4, 0x01010201, 0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513 };
    public static int styleable_01010513_0 = 0;
    public static int styleable_01010513_1 = 1;
    public static int styleable_01010513_2 = 2;
    public static int styleable_01010513_3 = 3;
    public static int styleable_01010513_4 = 4;
    public static int styleable_01010513_5 = 5;
    public static int styleable_01010513_6 = 6;
    public static int styleable_01010513_7 = 7;
    public static int styleable_01010513_8 = 8;
    public static int styleable_01010513_9 = 9;
    public static int styleable_01010513_10 = 10;
    public static int styleable_01010513_11 = 11;
    /**
     * Two entries. Index 0 holds the same value as index 0 of styleable_7f0300ad.
     */
    public static int[] styleable_01010514 = { 0x010101a5, 0x01010514 };
    public static int styleable_01010514_0 = 0;
    public static int styleable_01010514_1 = 1;
}
