package eu.zenvetec.ctp.system;

/**
 * Holds no state or behaviour, and the private constructor blocks instances.
 */
public class Watchdog {

    /**
     * For private use, do not instantiate
     */
    private Watchdog() {
    }
}
