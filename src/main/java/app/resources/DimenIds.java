/*
 * Holds a table of public static int resource IDs whose decimal values equal the hexadecimal
 * numbers in their names, running from 0x7f060000 to 0x7f060079 with two gaps, in a final class
 * that has no methods and cannot be instantiated.
 */
package app.resources;

/**
 * Classe DimenIds
 * IDs numericos de recursos do tipo dimen.
 */
public final class DimenIds {

	/**
	 * The private constructor blocks instantiation from outside the class, so fields are reached
	 * statically, as in DimenIds.dimen7f060000.
	 */
	private DimenIds()
    {
    }
	/**
	 * The base value is 0x7f060000, which is 2131099648, and each later field adds its hex suffix:
	 * dimen7f06000a is 2131099658, and dimen7f060010 is 2131099664 because 0x10 is 16. The fields
	 * are not final, so javac does not inline them into other classes, and each read takes the
	 * current value.
	 */
	public static int dimen7f060000 =2131099648;
	public static int dimen7f060001 =2131099649;
	public static int dimen7f060002 =2131099650;
	public static int dimen7f060003 =2131099651;
	public static int dimen7f060004 =2131099652;
	public static int dimen7f060005 =2131099653;
	public static int dimen7f060006 =2131099654;
	public static int dimen7f060007 =2131099655;
	public static int dimen7f060008 =2131099656;
	public static int dimen7f060009 =2131099657;
	public static int dimen7f06000a =2131099658;
	public static int dimen7f06000b =2131099659;
	public static int dimen7f06000c =2131099660;
	public static int dimen7f06000d =2131099661;
	public static int dimen7f06000e =2131099662;
	public static int dimen7f06000f =2131099663;
	public static int dimen7f060010 =2131099664;
	public static int dimen7f060011 =2131099665;
	public static int dimen7f060012 =2131099666;
	public static int dimen7f060013 =2131099667;
	public static int dimen7f060014 =2131099668;
	public static int dimen7f060015 =2131099669;
	public static int dimen7f060016 =2131099670;
	public static int dimen7f060017 =2131099671;
	public static int dimen7f060018 =2131099672;
	public static int dimen7f060019 =2131099673;
	public static int dimen7f06001a =2131099674;
	public static int dimen7f06001b =2131099675;
	public static int dimen7f06001c =2131099676;
	public static int dimen7f06001d =2131099677;
	public static int dimen7f06001e =2131099678;
	public static int dimen7f06001f =2131099679;
	public static int dimen7f060020 =2131099680;
	public static int dimen7f060021 =2131099681;
	public static int dimen7f060022 =2131099682;
	public static int dimen7f060023 =2131099683;
	public static int dimen7f060024 =2131099684;
	public static int dimen7f060025 =2131099685;
	public static int dimen7f060026 =2131099686;
	public static int dimen7f060027 =2131099687;
	public static int dimen7f060028 =2131099688;
	public static int dimen7f060029 =2131099689;
	public static int dimen7f06002a =2131099690;
	public static int dimen7f06002b =2131099691;
	public static int dimen7f06002c =2131099692;
	public static int dimen7f06002d =2131099693;
	public static int dimen7f06002e =2131099694;
	public static int dimen7f06002f =2131099695;
	public static int dimen7f060030 =2131099696;
	public static int dimen7f060031 =2131099697;
	public static int dimen7f060032 =2131099698;
	public static int dimen7f060033 =2131099699;
	public static int dimen7f060034 =2131099700;
	public static int dimen7f060035 =2131099701;
	public static int dimen7f060036 =2131099702;
	public static int dimen7f060037 =2131099703;
	public static int dimen7f060038 =2131099704;
	public static int dimen7f060039 =2131099705;
	public static int dimen7f06003a =2131099706;
	public static int dimen7f06003b =2131099707;
	public static int dimen7f06003c =2131099708;
	public static int dimen7f06003d =2131099709;
	public static int dimen7f06003e =2131099710;
	public static int dimen7f06003f =2131099711;
	/**
	 * Here 0x40 is 64, so the value is 2131099712. The fields from suffix 000 up to 050 form one
	 * unbroken run with no holes.
	 */
	public static int dimen7f060040 =2131099712;
	public static int dimen7f060041 =2131099713;
	public static int dimen7f060042 =2131099714;
	public static int dimen7f060043 =2131099715;
	public static int dimen7f060044 =2131099716;
	public static int dimen7f060045 =2131099717;
	public static int dimen7f060046 =2131099718;
	public static int dimen7f060047 =2131099719;
	public static int dimen7f060048 =2131099720;
	public static int dimen7f060049 =2131099721;
	public static int dimen7f06004a =2131099722;
	public static int dimen7f06004b =2131099723;
	public static int dimen7f06004c =2131099724;
	public static int dimen7f06004d =2131099725;
	public static int dimen7f06004e =2131099726;
	public static int dimen7f06004f =2131099727;
	/**
	 * This field ends the unbroken run from 000: 0x50 is 80, giving 2131099728.
	 */
	public static int dimen7f060050 =2131099728;
	/**
	 * Skips 051 to 057: 0x58 is 88, giving 2131099736, eight above dimen7f060050.
	 */
	public static int dimen7f060058 =2131099736;
	public static int dimen7f060059 =2131099737;
	public static int dimen7f06005a =2131099738;
	public static int dimen7f06005b =2131099739;
	public static int dimen7f06005c =2131099740;
	public static int dimen7f06005d =2131099741;
	public static int dimen7f06005e =2131099742;
	public static int dimen7f06005f =2131099743;
	public static int dimen7f060060 =2131099744;
	/**
	 * Skips 061 to 071: 0x72 is 114, giving 2131099762, eighteen above dimen7f060060 at
	 * 2131099744.
	 */
	public static int dimen7f060072 =2131099762;
	public static int dimen7f060073 =2131099763;
	public static int dimen7f060074 =2131099764;
	public static int dimen7f060075 =2131099765;
	public static int dimen7f060076 =2131099766;
	public static int dimen7f060077 =2131099767;
	public static int dimen7f060078 =2131099768;
	/**
	 * This is the highest field: 0x79 is 121, so 2131099648 + 121 = 2131099769.
	 */
	public static int dimen7f060079 =2131099769;
}
