package eu.zenvetec.ctp;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import androidx.core.content.pm.PackageInfoCompat;

class ApkUtil {

	public ApkUtil() {}

	/**
	* Locates a candidate APK file for updating an application
	*
	* Scans a directory, extracts all infos about APK files found,
	* and picks the one with the highest version number for a particular application.
	*
	* @param applicationID the ID of the application to be updated
	* @param pi the info about the currently installed version, or null for a first-time installation
	* @param    directory the directory to scan for an APK file
	* @param    isMining if true, only a higher version qualifies; otherwise any different version does
	* @return    path to the APK with highest version number or empty string
	*/
	public static String locateUpdateApk(String applicationID, PackageInfo pi, File directory, boolean isMining) {
		// Check all files in the directory and find the APK with the highest version number
		PackageManager pm = AppAnchorBase.getContext().getPackageManager();
		PackageInfo bestInstallable = null;
		File deployFile = null;
		Logger logger;
		logger = LoggerFactory.getLogger(ApkUtil.class);
		if (pi==null){
			logger.debug("Searching for a first-time installation of {} in directory {}", applicationID, directory);
		} else {
			logger.debug("Searching for an update of {}, version {}, in directory {}", applicationID, pi.versionName, directory);
		}
		int cnt;
		// The directory must exist and be readable: otherwise listFiles returns null and
		// files.length throws.
		File[] files = directory.listFiles();
		cnt = files.length;
		logger.debug("{} contains {} items", directory, cnt);
		for (File apkFile : files) {
			logger.debug("Checking file {}", apkFile.getAbsolutePath());
			// Files that are not parseable archives give null and are skipped.
			final PackageInfo newInstallable = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), 0);
			if (newInstallable != null && newInstallable.applicationInfo.packageName.equals(applicationID)) {
				logger.debug("File {} matches applicationID, its version is {}", apkFile.getAbsolutePath(), newInstallable.versionName);
				// check if this application is newer than the best candidate found so far
				if ((bestInstallable == null) || (PackageInfoCompat.getLongVersionCode(newInstallable)>PackageInfoCompat.getLongVersionCode(bestInstallable))) {
					logger.debug("File {} is the update candidate with the highest version number!", apkFile.getAbsolutePath());
					bestInstallable = newInstallable;
					deployFile = apkFile;
				} else {
					logger.debug("File {} is not an update candidate!", apkFile.getAbsolutePath());
				}
			}
		}
		// With an installed version, mining mode rejects a candidate not above it and normal mode
		// rejects only an equal one; with nothing installed, any match is accepted. An empty
		// string means no candidate.
		if (deployFile == null || pi != null && (!isMining || PackageInfoCompat.getLongVersionCode(bestInstallable) <= PackageInfoCompat.getLongVersionCode(pi)) && (isMining || PackageInfoCompat.getLongVersionCode(bestInstallable) == PackageInfoCompat.getLongVersionCode(pi))) {
			logger.debug("No final update candidate found!");
			return ("");
		}
		logger.debug("File {} is the final update candidate!", deployFile.getAbsolutePath());
		return deployFile.getAbsolutePath();
	}
}
