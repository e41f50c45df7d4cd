/*
 * Holds only a public static int that starts at zero and a private constructor, with no method
 * that returns an instance.
 */
package rub.zdefend;

/**
 * The optional Java zDefend checker that ZDefendChecker.getInstance tries first. This build does
 * not ship it ("the class may be absent on the device"): it cannot be instantiated, so getInstance
 * falls back to the native DefaultZDefendChecker.
 */
public final class ZDefendCheckerImpl {
    /** Read by getInstance to load the class before it tries to instantiate it. */
    public static int checkValue;

    private ZDefendCheckerImpl() {
    }
}
