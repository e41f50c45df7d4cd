package app.util.math;

/**
 * Safe Math utility class providing overflow-protected arithmetic operations.
 *
 * <p>This class wraps standard arithmetic operations with overflow detection,
 * throwing an {@link ArithmeticException} when overflow occurs instead of producing corrupted values.
 *
 * <p>Usage Example:
 * <pre>{@code
 * int sum = SafeMath.addExact(a, b);      // throws on overflow
 * int result = SafeMath.multiplyExact(x, y);
 * }</pre>
 */
public class SafeMath {

    private SafeMath() {
        // Utility class - prevent instantiation
    }

    // ==================== Addition ====================

    /**
     * Adds two integers, throwing on overflow.
     */
    public static int addExact(int x, int y) {
        // Java int addition wraps silently, so overflow is detected afterwards. Example:
        // Integer.MAX_VALUE + 1 wraps to Integer.MIN_VALUE and throws here.
        int r = x + y;
        // Check for overflow: if x and y have same sign, result must have same sign
        if (((x ^ r) & (y ^ r)) < 0) {
            throw new ArithmeticException("integer overflow");
        }
        return r;
    }

    /**
     * Adds two longs, throwing on overflow.
     */
    public static long addExact(long x, long y) {
        long r = x + y;
        // Overflow happened only when the result's sign differs from both operands. Example:
        // Long.MAX_VALUE + 1 turns negative.
        if (((x ^ r) & (y ^ r)) < 0) {
            throw new ArithmeticException("integer overflow");
        }
        return r;
    }

    // ==================== Subtraction ====================

    /**
     * Subtracts two integers, throwing on overflow.
     */
    public static int subtractExact(int x, int y) {
        int r = x - y;
        // Check for overflow: if x and y have different signs, result sign must match x
        if (((x ^ y) & (x ^ r)) < 0) {
            throw new ArithmeticException("integer overflow");
        }
        return r;
    }

    /**
     * Subtracts two longs, throwing on overflow.
     */
    public static long subtractExact(long x, long y) {
        long r = x - y;
        // Same sign test as the int version, using long operands.
        if (((x ^ y) & (x ^ r)) < 0) {
            throw new ArithmeticException("integer overflow");
        }
        return r;
    }

    // ==================== Multiplication ====================

    /**
     * Multiplies two integers, throwing on overflow.
     */
    public static int multiplyExact(int x, int y) {
        int r = x * y;
        // Check overflow by dividing back
        if (x != 0 && y != 0 && (r / x != y || r / y != x)) {
            throw new ArithmeticException("integer overflow");
        }
        return r;
    }

    /**
     * Multiplies two longs, throwing on overflow.
     */
    public static long multiplyExact(long x, long y) {
        long r = x * y;
        // Same divide-back check as the int version; a zero operand short-circuits before any
        // division.
        if (x != 0 && y != 0 && (r / x != y || r / y != x)) {
            throw new ArithmeticException("integer overflow");
        }
        return r;
    }

    // ==================== Increment/Decrement ====================

    /**
     * Increments an integer, throwing on overflow (MAX_VALUE).
     */
    public static int incrementExact(int x) {
        // Only MAX_VALUE overflows on +1, so one comparison is enough.
        if (x == Integer.MAX_VALUE) {
            throw new ArithmeticException("integer overflow");
        }
        return x + 1;
    }

    /**
     * Increments a long, throwing on overflow (MAX_VALUE).
     */
    public static long incrementExact(long x) {
        if (x == Long.MAX_VALUE) {
            throw new ArithmeticException("integer overflow");
        }
        return x + 1L;
    }

    /**
     * Decrements an integer, throwing on overflow (MIN_VALUE).
     */
    public static int decrementExact(int x) {
        // Only MIN_VALUE overflows on -1.
        if (x == Integer.MIN_VALUE) {
            throw new ArithmeticException("integer overflow");
        }
        return x - 1;
    }

    /**
     * Decrements a long, throwing on overflow (MIN_VALUE).
     */
    public static long decrementExact(long x) {
        if (x == Long.MIN_VALUE) {
            throw new ArithmeticException("integer overflow");
        }
        return x - 1L;
    }

    // ==================== Negation ====================

    /**
     * Returns the negation of an integer, throwing on overflow (MIN_VALUE has no positive equivalent).
     */
    public static int negateExact(int x) {
        // In two's complement -Integer.MIN_VALUE wraps back to itself, -2147483648.
        if (x == Integer.MIN_VALUE) {
            throw new ArithmeticException("integer overflow");
        }
        return -x;
    }

    /**
     * Returns the negation of a long, throwing on overflow (MIN_VALUE has no positive equivalent).
     */
    public static long negateExact(long x) {
        if (x == Long.MIN_VALUE) {
            throw new ArithmeticException("integer overflow");
        }
        return -x;
    }

    // ==================== Conversion ====================

    /**
     * Converts a long to int, throwing if the value doesn't fit in an int.
     */
    public static int toIntExact(long x) {
        // A plain cast would truncate silently, for example (int) 2147483648L gives -2147483648.
        if (x > Integer.MAX_VALUE || x < Integer.MIN_VALUE) {
            throw new ArithmeticException("integer overflow");
        }
        return (int) x;
    }

    // ==================== Clamping ====================

    /**
     * Clamps an integer value to the specified range.
     *
     * @param value the value to clamp
     * @param min   the minimum allowed value
     * @param max   the maximum allowed value
     * @return the clamped value
     */
    public static int clampInt(int value, int min, int max) {
        // There is no check that min <= max. If min > max, the result is always min or max.
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }

    /**
     * Clamps a long value to the specified range.
     *
     * @param value the value to clamp
     * @param min   the minimum allowed value
     * @param max   the maximum allowed value
     * @return the clamped value
     */
    public static long clampLong(long value, long min, long max) {
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }

    /**
     * Clamps a double value to the specified range.
     *
     * @param value the value to clamp
     * @param min   the minimum allowed value
     * @param max   the maximum allowed value
     * @return the clamped value
     */
    public static double clampDouble(double value, double min, double max) {
        // NaN compares false against both bounds, so a NaN value is returned unchanged.
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }

    /**
     * Clamps a float value to the specified range.
     *
     * @param value the value to clamp
     * @param min   the minimum allowed value
     * @param max   the maximum allowed value
     * @return the clamped value
     */
    public static float clampFloat(float value, float min, float max) {
        // As with doubles, a NaN value passes both tests and is returned as is.
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }
}
