/*
 * Reads build and deployment settings from the meta-data of the CcvServiceStarter receiver in the
 * app manifest into public fields, and lists the services flagged to start with the payment
 * engine. Construction fails when the receiver, its meta-data or the build time is missing, or
 * when the activity service class is missing or unknown. The app key, app secret and SCM receiver
 * may stay null.
 */
package eu.zenvetec.ctp;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.google.common.base.MoreObjects;

@SuppressWarnings({"DanglingJavadoc", "CanBeFinal", "ClassEscapesDefinedScope"})
public class CcvAppMetaData {
	private Logger logger;

	public long buildConfigTimestamp;
	public List<String> topLevelAssetFolderNames;
	public List<String> serviceNames;
	public String paxStoreAppKey;
	public String paxStoreAppSecret;
	public String scmCommReceiver;
	public Class<?> scmActivityServiceClass;

	private static final String META_BUILDTIME = "eu.zenvetec.ctp.BuildTime";
	private static final String META_ASSETFOLDERS = "eu.zenvetec.ctp.AssetFolders";
	private static final String META_PAXSTOREAPPKEY = "eu.zenvetec.ctp.PaxStoreAppKey";
	private static final String META_PAXSTOREAPPSECRET = "eu.zenvetec.ctp.PaxStoreAppSecret";
	private static final String META_SCM_COMM_RECEIVER = "eu.zenvetec.ctp.ScmCommReceiver";
	private static final String META_SCMACTIVITYSERVICE = "eu.zenvetec.ctp.ScmActivityService";
	private static final String META_INCLUDE_SERVICE = "eu.zenvetec.ctp.StartWithPaymentEngine";

	public CcvAppMetaData(Context context, Logger logger ) throws PackageManager.NameNotFoundException, ClassNotFoundException {
		this.logger = logger;
		// A null logger argument falls back to a class logger.
		if (this.logger == null) {
			this.logger = LoggerFactory.getLogger(CcvAppMetaData.class);
		}

		ActivityInfo receiverInfo = context.getPackageManager().getReceiverInfo(new ComponentName(context,CcvServiceStarter.class), PackageManager.GET_META_DATA);

		if (receiverInfo.metaData == null) {
			this.logger.error("appInfo.metaData is null");
			throw new RuntimeException("appInfo.metaData is null");
		}
		String buildTime_ = receiverInfo.metaData.getString(CcvAppMetaData.META_BUILDTIME);

		if (buildTime_ == null) {
			this.logger.error("buildTime is null");
			throw new RuntimeException("buildTime is null");
		}

		String assetFolders = receiverInfo.metaData.getString(CcvAppMetaData.META_ASSETFOLDERS);
		if (assetFolders == null) {
			assetFolders = "";
		}
		// ccv is always appended, so the list is never empty; "a;;b;a" becomes [a, b, ccv] once
		// empty entries and duplicates are dropped.
		assetFolders += ";ccv";

		topLevelAssetFolderNames =
				Arrays.stream(assetFolders.split(";"))
						.filter(s -> !s.isEmpty())
						.distinct()
						.collect(Collectors.toList());

		// The first character is dropped before parsing, so the rest must be a decimal number;
		// "x123" gives 123, and anything else throws.
		buildConfigTimestamp = Long.parseLong(buildTime_.substring(1));

		serviceNames = getServicesNamesFromManifest(context);

		paxStoreAppKey = receiverInfo.metaData.getString(CcvAppMetaData.META_PAXSTOREAPPKEY);
		paxStoreAppSecret = receiverInfo.metaData.getString(CcvAppMetaData.META_PAXSTOREAPPSECRET);

		String scmActivityServiceName = receiverInfo.metaData.getString(CcvAppMetaData.META_SCMACTIVITYSERVICE);

		// requireNonNull turns a missing key into a NullPointerException, and an unknown class
		// name throws ClassNotFoundException.
		scmActivityServiceClass = Class.forName(Objects.requireNonNull(scmActivityServiceName));

		scmCommReceiver = receiverInfo.metaData.getString(CcvAppMetaData.META_SCM_COMM_RECEIVER);
	}

	private List<String> getServicesNamesFromManifest(Context context) {

		List<String> names = new LinkedList<>();

		try {
			//This gets all the services from manifest file and then fills up "names" list
			PackageInfo pi = context.getPackageManager().getPackageInfo(context.getApplicationInfo().packageName, PackageManager.GET_META_DATA | PackageManager.GET_SERVICES);
			ServiceInfo[] ai = pi.services;
			// A package with no services reports null, which is treated as an empty array.
			for (ServiceInfo info : MoreObjects.firstNonNull(ai, new ServiceInfo[0])) {
				if ((info.metaData == null)) {
					logger.debug("Skip {} because of missing metaData", info.name);
					continue;
				}
				// getBoolean gives false when the key is absent, so only services flagged true are
				// listed, each name once.
				boolean b = info.metaData.getBoolean(CcvAppMetaData.META_INCLUDE_SERVICE);
				if (b) {
					if (!names.contains(info.name)) {
						names.add(info.name);
					}
				}
				logger.debug("Service {}: {} = {}", info.name, CcvAppMetaData.META_INCLUDE_SERVICE, b);
			}
		} catch (PackageManager.NameNotFoundException e) {
			logger.error("Failed to get service list: ", e);
		}
		return names;
	}
}
