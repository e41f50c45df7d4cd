/*
 * Self-upgrade hooks that do nothing: no upgrade is ever reported in progress, and removing the
 * flag has no effect.
 */
package eu.zenvetec.ctp;

import android.content.Context;

public class ApkInstaller {

	public static boolean isSelfUpgradeInProgress(Context context) {
		return false;
	}
	public static void removeSelfUpgradeFlagFile(Context context) {

	}
}
