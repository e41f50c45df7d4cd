/*
 * Holds URLs, endpoint paths, the JSON media type and the terminal IP address and port, all
 * without Java initialisers and set by native code when the class initialises. The two base URL
 * getters are also native. The static block loads the library before the native initialiser runs,
 * since that call needs it.
 */
package com.calderex.possupport.facade.constants;

import calderex_supportcomponents.Loader;

public class NetworkConstants {

    public static String
            // wrapped in Black Box
            SECURITY_MODULE_PROXY_URL, TERMINAL_IP_ADDRESS,
            MEDIA_TYPE_JSON, ENDPOINT_NONCE, ENDPOINT_PERSONALIZE, ENDPOINT_KEY_EXCHANGE, PERSO_URL,
            ENDPOINT_VERIFY, MONITORING_URL, ENDPOINT_USER_EXISTENCE_CHECK,
            ENDPOINT_VERIFY_ZDEFEND, ENDPOINT_ACTIVATE, ENDPOINT_VERIFY_OTP;

    public static int TERMINAL_PORT;

    public native static String getPersoBaseUrl();
    public native static String getMonitoringBaseUrl();

    private static native void $calderex_supportcomponents$COI();

    static {
        System.loadLibrary("calderex_supportcomponents");
        Loader.l(-75079118);
        $calderex_supportcomponents$COI();
    }
}
