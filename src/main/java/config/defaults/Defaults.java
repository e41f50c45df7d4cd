/*
 * Holds shared constant byte and string arrays behind static getters. Each getter returns the same
 * array instance on every call, so a write into a returned array is seen by every later caller of
 * that getter.
 */
package config.defaults;

public abstract class Defaults {
    private static int PACKET_SIZE = 612;
    private static long INITIAL_DELAY_MS = 250L;
    private static long MAX_DELAY_MS = 1500L;
    private static int RETRY_COUNT = 131;
    private static byte[] ZERO_BYTES = new byte[]{0, 0, 0, 0};
    private static byte[] MINUS_ONE_BYTES = new byte[]{-1, -1, -1, -1};
    private static byte[] EMPTY_BYTES = new byte[0];
    private static String[] EMPTY_STRINGS = new String[0];

    /**
     * Zero-length array, so callers can pass it where an array is required without allocating one.
     */
    public static final byte[] emptyBytes() {
        return EMPTY_BYTES;
    }

    public static final byte[] minusOneBytes() {
        return MINUS_ONE_BYTES;
    }

    public static final byte[] zeroBytes() {
        return ZERO_BYTES;
    }

    public static final String[] emptyStrings() {
        return EMPTY_STRINGS;
    }
}
