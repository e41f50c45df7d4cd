/*
 * Holds one integer resource ID, valued at its own name's hex.
 */
package app.resourceids;

public final class IntegerIds
{

    private IntegerIds()
    {
    }

    public static int integer_7f0a0006 = 0x7f0a0006;
}
