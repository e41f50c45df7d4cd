/*
 * Holds the String and int names used for fields, files, keys, INI types and sections. No field
 * has a Java initialiser, so native code sets their values during class initialisation. The first
 * access to any field triggers the static block. That block loads the calderex_supportcomponents
 * library, calls Loader.l and then runs the native initialiser, and it must keep this order.
 */
package com.calderex.possupport.facade.constants;

import calderex_supportcomponents.Loader;

public class BlackBoxNameConstants {

    // wrapped in Black Box
    public static String
            SEND_INFO_CALDEREX_FIELD_NAME, CLIENT_VERSION_NAME, POS_VERSION_5, API_VERSION_NAME,
            CYCLE_VERSION_NAME, UID_CALDEREX_FIELD_NAME, DEBUG_FLAG_NAME, TOKEN_ENC_FILE_NAME,
            TOKEN_IV_FILE_NAME, CALDEREX_INI_FILE_FIELD_NAME, CALDEREX_INI_GMAC_NAME, CALDEREX_INI_ENC_NAME,
            INI_OPT_DEVICE_ID, INI_OPT_TERMINAL_ID, INI_OPT_SERIAL_NUMBER, INI_TYPE_CALDEREX,
            INI_TYPE_MONITORING, MONITORING_INI_GMAC_NAME, MONITORING_INI_ENC_NAME, MONITORING_CHECK_SPEED_NAME,
            DATA_FIELD_NAME, DATA_DIGEST_FIELD_NAME, DIGEST_FIELD_NAME, TERMINAL_ID_FIELD_NAME,
            DEVICE_ID_FIELD_NAME, TERMINAL_ID_FIELD_NAME_LEGACY, DEVICE_ID_FIELD_NAME_LEGACY,
            PASSWORD_FIELD_NAME, LOCALE_FIELD_NAME, PR_KEY_8_NAME, PR_KEY_9_NAME, IV_FIELD_NAME,
            SYM_KEY_20_NAME, ID_COMMERCE_FIELD_NAME,
            SYM_KEY_2_TIK_NAME, SYM_KEY_3_NAME, SYM_KEY_4_NAME, SYM_KEY_5_NAME,
            SYM_KEY_6_NAME, SYM_KEY_7_NAME, SYM_KEY_9_NAME, SYM_KEY_10_NAME, SYM_KEY_11_NAME, SYM_KEY_12_NAME,
            SYM_KEY_13_NAME, PERSONALIZATION_INI_SECTION_NAME, CHAIN_8_NAME, CHAIN_9_NAME;

    /**
     * Reads as 0 unless the native initialiser assigns it.
     */
    public static int ERASING_STRING_LENGTH;

    public static final String[] NON_DEVICE_KEY_NAMES = null;
    public static final String[] CCV_SYM_KEYS = null;
    public static final String[] DEVICE_KEY_NAMES = null;

    static {
        // Must come first, because the native methods of this class bind against this library.
        System.loadLibrary("calderex_supportcomponents");
        Loader.l(-1427266813);
        // Runs during class initialisation, so callers see the native-set values from their first
        // read on.
        $calderex_supportcomponents$COI();
    }

    private static native void $calderex_supportcomponents$COI();
}
