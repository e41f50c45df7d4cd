/*
 * Holds public static configuration fields and native initialisation for the "sdkphonepos"
 * library. Loading the class loads the library, calls Loader.l, and only then calls the native
 * $sdkphonepos$COI. The order matters because a native method cannot be linked before its library
 * is loaded. No Java code in this class assigns the fields, so until something else writes them
 * they keep Java defaults: false, null or empty. Any code may read or overwrite them without
 * synchronisation.
 */
package sdk.garnomex;

import java.util.Map;

import kotlin.Pair;

import sdkphonepos.Loader;

public final class NativeConfig {
    private static native void $sdkphonepos$COI();

    static {
        System.loadLibrary("sdkphonepos");
        Loader.l(-336802566);
        $sdkphonepos$COI();
    }

    public static boolean nativeReady;
    public static boolean offlineAllowed;
    public static boolean retryEnabled;
    public static byte[] certificateBytes;
    public static String currencyCode;
    public static boolean initialized;
    public static byte[] publicKeyBytes;
    public static String appIdentifier;
    public static String apiVersion;
    public static byte[] sealBytes;
    public static byte[] signingKeyBytes;
    public static boolean debugEnabled;
    public static boolean sandboxMode;
    public static boolean logEnabled;
    public static String merchantCode;
    public static boolean tamperFlag;
    public static String regionCode;
    public static String deviceModel;
    public static String endpointUrl;
    public static String sessionKey;
    /**
     * Keys map to a pair of strings; the meaning of the pair's halves is not given by this code.
     */
    public static Map<String, Pair<String, String>> pendingTransactions;
    public static byte[] ivBytes;
    public static byte[] hashBytes;
    public static String tokenHost;
    public static byte[] rawKeyBytes;
    public static String userAgent;
    public static byte[] signatureBytes;
    public static String terminalCode;
    public static byte[] macBytes;
    public static String deviceSerial;
    public static String countryCode;
    public static byte[] payloadBytes;
    public static byte[] nonceBytes;
    public static byte[] sessionBytes;
    public static String locale;
    public static String cardReaderName;
    public static boolean connectedFlag;
}
