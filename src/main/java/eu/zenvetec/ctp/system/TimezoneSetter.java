package eu.zenvetec.ctp.system;

/**
 * Neutralisiert die Zeitzonen-Funktion:
 * setTimezone() changes nothing and always returns false.
 */
class TimezoneSetter {

    public TimezoneSetter() {
    }

    /**
     * Never changes anything, whatever timezone is given; the result is always false.
     */
    public static boolean setTimezone(TimezoneHelper timezoneHelper, String timezone) {
        return false;
    }
}
