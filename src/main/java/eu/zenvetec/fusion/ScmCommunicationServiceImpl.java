/*
 * Supplies the Android-side communication hooks: it binds the process to a preferred network
 * transport, chooses the display mode and prepares configuration files. initNetwork hands off to
 * bindPreferredNetwork, which reads a transport type from private shared preferences and requests
 * a matching network; the binding itself happens later, asynchronously, in the request callback.
 * prepareConfigFiles first clears stale .properties files under the ccv directory and then
 * restores configuration.ini from its factory copy if it is absent.
 */
package eu.zenvetec.fusion;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import eu.zenvetec.ctp.CtpApplication;
import eu.zenvetec.ctp.system.CommunicationService;
import eu.zenvetec.ctp.system.DisplaySettings;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ScmCommunicationServiceImpl extends CommunicationService {
    private static final String PROPERTIES_SUFFIX = ".properties";

    private static final String CONFIG_INI = "configuration.ini";

    private static final String FACTORY_CONFIG_INI = "configuration_factory.ini";

    private static final String CONFIG_INI_FILE = CONFIG_INI;

    private static final String FACTORY_CONFIG_INI_FILE = FACTORY_CONFIG_INI;

    private static final String INIT_CONFIG_TLV = "initconfig.tlv";

    private static final String TEMP_PREFIX = "temp__";

    private static final String CCV_DIR = File.separator + "ccv" + File.separator;
    private static final String APP_DIR_PATH = "ccv" + File.separator + "app" + File.separator;

    private static final String[] CONFIG_FILE_NAMES = {CONFIG_INI_FILE, FACTORY_CONFIG_INI_FILE, INIT_CONFIG_TLV};

    /** Recursively deletes all files below {@code path} whose name contains {@code match}. */
    private static void deleteFilesMatching(File path, String match) {
        // listFiles returns null when the path is not a directory or cannot be read, so a missing
        // ccv directory simply deletes nothing.
        File[] files = path.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    deleteFilesMatching(f, match);
                } else if (f.getName().contains(match)) {
                    try {
                        // The boolean result of delete is ignored, so files that cannot be removed
                        // stay without any report.
                        f.delete();
                    } catch (SecurityException ignored) {
                    }
                }
            }
        }
    }

    private static Logger log = LoggerFactory.getLogger(ScmCommunicationServiceImpl.class);

    public static Logger getLog() {
        return log;
    }

    public static void bindPreferredNetwork() {
        Context context = CtpApplication.getInstance().getApplicationContext();

        SharedPreferences sharedPreferences = context.getSharedPreferences("ccv_calderex_shared", Context.MODE_PRIVATE);
        int preferredType = -1;
        try {
            // A missing key or null preferences yields -1, which the transport check below
            // rejects; getInt throws ClassCastException if the key holds a non-int value.
            preferredType = sharedPreferences != null ? sharedPreferences.getInt("forceTransportType", -1) : -1;
            // Only cellular, Wi-Fi and Ethernet transports are supported
            if (preferredType != NetworkCapabilities.TRANSPORT_CELLULAR && preferredType != NetworkCapabilities.TRANSPORT_WIFI && preferredType != NetworkCapabilities.TRANSPORT_ETHERNET) {
                log.error("unknown network type (" + preferredType + ")");
                return;
            }
            // preferredType is reassigned above, so the anonymous callback needs this separate
            // final copy.
            final int preferredTypeFinal = preferredType;
            final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            // The callback stays registered after the first match, so onAvailable can run again
            // later and rebind to a newer network.
            connectivityManager.requestNetwork(new NetworkRequest.Builder()
                            .addTransportType(preferredType)
                            .build(),
                    new ConnectivityManager.NetworkCallback() {
                        @Override
                        public void onAvailable(Network network) {
                            super.onAvailable(network);

                            // Binding the process routes every socket the process opens afterwards
                            // over this network.
                            connectivityManager.bindProcessToNetwork(network);

                            getLog().debug("use preferred network type (" + preferredTypeFinal + ")");
                        }
                    });

        } catch (ClassCastException classCastException) {
            log.error("error while parsing network type");
        }
    }



    @Override
    public DisplayMode getDisplayMode() {
        // The immersive setting takes precedence; only when it is off does the default provider
        // decide.
        if (DisplaySettings.isImmersive(CtpApplication.getInstance().getApplicationContext()))
            return DisplayMode.Immersive;
        return DefaultDisplayModeProvider.get();
    }

    @Override
    public void prepareConfigFiles() {
        // Old .properties files are cleared on each preparation before the configuration is
        // checked.
        deleteFilesMatching(new File(getFilesDir().getAbsolutePath() + CCV_DIR), PROPERTIES_SUFFIX);

        String configPath = getFilesDir().getAbsolutePath() + CCV_DIR + File.separator + "app" + File.separator + CONFIG_INI;
        File configFile = new File(configPath);
        // Restore the configuration from the factory defaults when it is missing
        if (!configFile.exists()) {
            String factoryConfig = getFilesDir().getAbsolutePath() + CCV_DIR + File.separator + "app" + File.separator + FACTORY_CONFIG_INI;
            try {
                // Files.copy without options fails if the target already exists, but the exists
                // check above normally rules that out; any IOException, such as a missing factory
                // file, is swallowed and leaves no configuration.ini.
                Files.copy(Paths.get(factoryConfig), Paths.get(configPath));

            } catch (IOException e) {
            }
        }

    }

    @Override
    public void initNetwork() {
        bindPreferredNetwork();
    }
 @Override
    public void onCreate() {
        super.onCreate();

    }
}
