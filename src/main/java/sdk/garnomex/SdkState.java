package sdk.garnomex;

import app.pos.Store;

import device.CallbackHandler;

import sdk.info.AppLanguage;
import sdk.info.AppOrientation;
import sdk.info.ApasLegacyNfcImagePosition;
import sdk.info.LocationQuery;
import sdk.info.PhoneInfoQuery;
import sdk.info.SessionRecord;

import app.garnomex.model.ItemSettings;

import app.asset.config.AuthenticTheme;

import sdkphonepos.Loader;

/**
 * Singleton-style state holder whose getters are all native methods. The private constructor means
 * no Java code here creates an instance, so the public static instance field starts null and stays
 * so until something else sets it. Class loading loads the native library, calls Loader.l, and
 * then runs the native static initialiser, in that order. Each getter's return type matches one of
 * the private static fields declared below. Public static flags and counters may be read or
 * changed freely, and they start at false or 0.
 */
public final class SdkState {
    private static native void $sdkphonepos$COI();

    public final native Store getSessionLogger();

    public final native AuthenticTheme getCryptoProvider();

    public final native LocationQuery getNetworkClient();

    public final native AppLanguage getStorageManager();

    public final native ApasLegacyNfcImagePosition getConfigStore();

    public final native PhoneInfoQuery getTransportLayer();

    public final native boolean isReady();

    public final native CallbackHandler getDeviceInfo();

    public final native AppOrientation getEventBus();

    public final native SessionRecord getRequestQueue();

    public final native ItemSettings getTokenCache();

    /**
     * Blocks construction from Java outside this class.
     */
    private SdkState() {
    }

    static {
        System.loadLibrary("sdkphonepos");
        Loader.l(-1215213547);
        $sdkphonepos$COI();
    }

    public static SdkState instance;
    private static ItemSettings tokenCache;
    private static AppOrientation eventBus;
    private static CallbackHandler deviceInfo;
    private static LocationQuery networkClient;
    private static ApasLegacyNfcImagePosition configStore;
    private static PhoneInfoQuery transportLayer;
    public static boolean debug;
    public static boolean connected;
    private static boolean initialized;
    public static boolean ready;
    public static boolean secure;
    public static boolean online;
    public static boolean closed;
    public static boolean offline;
    public static int sessionCount;
    public static int errorCount;
    private static AppLanguage storageManager;
    private static SessionRecord requestQueue;
    private static Store sessionLogger;
    private static AuthenticTheme cryptoProvider;
    public static int revision;
}
