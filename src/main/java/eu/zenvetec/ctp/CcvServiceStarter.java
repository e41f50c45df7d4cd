package eu.zenvetec.ctp;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.EnumSet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Service starter implementation that uses {@link AppMetaData} as meta data source.
 */
public class CcvServiceStarter extends ServiceStarter {

    /**
     * Returns null if AppMetaData cannot be built, so callers must check for null. The metadata is
     * read on the calling thread. Extraction and service start happen only when the task runs.
     */
    public static Runnable createStartServicesTask(Context context, EnumSet<ServiceStartFlag> flags, Logger logger) {
        AppMetaData metaData;
        try {
            metaData = new AppMetaData(context, logger);
        } catch (Exception e) {
            logger.error("Failed to initialize CcvAppMetaData: ", e);
            return null;
        }
        return () -> startServices(context, metaData, flags, logger);
    }

    /**
     * The order is: extract assets, prepare AppContext, then start the filtered services. Any
     * exception stops the remaining steps and is only logged.
     */
    private static void startServices(Context context, AppMetaData metaData, EnumSet flags, Logger logger) {
        try {
            extractServiceAssets(context, metaData);
            AppContext.getInstance().prepare();
            startServicesFromList(context, filterServicesToStart(context, metaData.services, flags.contains(ServiceStartFlag.SSF_PACKAGE_REPLACED), logger), logger);
        } catch (Exception e) {
            logger.error("Failed to startServices: ", e);
        }
    }

    /**
     * Returns true if extraction is pending, if any asset changed, or if the check throws an
     * IOException. Returns false only when all listed assets are unchanged, including when the
     * list is empty.
     */
    public static boolean needsAssetExtraction(SharedPreferences preferences, AppMetaData metaData) {
        if (AppContext.getInstance().isExtractionPending())
            return true;

        IOException exception;
        try {
            for (String startupAsset : metaData.assetPaths) {
                if (AssetChecker.hasChanged(AppContext.getContext(), startupAsset))
                    return true;
            }
            return false;
        } catch (IOException e) {
            exception = e;
        }
        LoggerFactory.getLogger(CcvCoreService.class).warn("Failed to check if asset extraction is required: ", exception);
        return true;
    }
}
