/*
 * Builds a deferred task that extracts startup assets, marks extraction as done and starts the
 * configured services, and decides whether asset extraction is still needed. Metadata is read on
 * the calling thread when the task is created. Extraction and the service start happen only when
 * the returned task is run.
 */
package eu.zenvetec.ctp;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.EnumSet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Service starter implementation that uses {@link CcvAppMetaData} as meta data source.
 */
public class CcvServiceStarter extends CcvServiceStarterBase {

    public static Runnable createStartServicesTask(Context context, EnumSet<StartServicesFlags> flags, Logger logger) {
        CcvAppMetaData metaData;
        try {
            metaData = new CcvAppMetaData(context, logger);
        } catch (Exception e) {
            logger.error("Failed to initialize CcvAppMetaData: ", e);
            // Callers get null instead of a task when the metadata cannot be read, so they must
            // check before running it.
            return null;
        }
        return () -> startServices(context, metaData, flags, logger);
    }

    /**
     * The order is: extract assets, mark the extraction done, then start the filtered services. Any
     * exception stops the remaining steps and is only logged.
     */
    private static void startServices(Context context, CcvAppMetaData metaData, EnumSet flags, Logger logger) {
        try {
            extractServiceAssets(context, metaData);
            AppAnchorBase.getInstance().setAssetExtractionDone();
            startServicesFromList(context, filterServicesToStart(context, metaData.serviceNames, flags.contains(StartServicesFlags.SSF_PACKAGE_REPLACED), logger), logger);
        } catch (Exception e) {
            logger.error("Failed to startServices: ", e);
        }
    }

    /**
     * Returns true when the anchor flags extraction as required, when any top-level asset folder
     * is missing on disk, or when the check throws IOException. With no folders listed and no flag
     * set, it returns false.
     */
    public static boolean needsAssetExtraction(SharedPreferences preferences, CcvAppMetaData metaData) {
        if (AppAnchorBase.getInstance().isAssetExtractionRequired())
            return true;

        IOException exception;
        try {
            for (String startupAsset : metaData.topLevelAssetFolderNames) {
                if (RecursiveAssetExtractor.isAssetFileMissingOnDisk(AppAnchorBase.getContext(), startupAsset))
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
