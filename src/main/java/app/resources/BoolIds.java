package app.resources;

/**
 * Classe BoolIds
 * IDs numericos de recursos do tipo bool.
 */
public final class BoolIds {
	/**
	 * The private constructor on a final class means no instances exist; the fields are reached
	 * only statically.
	 */
	private BoolIds()
    {
    }
	/**
	 * The value equals the hex in the name, with type byte 0x04: 2130706432 + 4 × 65536 =
	 * 2130968576. The fields are not final, so they are read at run time.
	 */
	public static int bool7f040000 =2130968576;
	public static int bool7f040001 =2130968577;
}
