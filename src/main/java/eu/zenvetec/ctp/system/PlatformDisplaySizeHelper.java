/*
 * Reports the navigation bar height and width for a given orientation. It delegates to
 * DisplaySizeHelper unless the device is a listed model without a software navigation bar, in
 * which case both values are 0.
 */
package eu.zenvetec.ctp.system;

import android.content.Context;
import android.os.Build;

public class PlatformDisplaySizeHelper {

  public static int getNavigationBarHeight(Context context, DisplaySizeHelper.CcvOrientation ccvOrientation) {
    if (usesSoftwareNavigationBar()) {
      return DisplaySizeHelper.getNavigationBarHeight(context, ccvOrientation);
    } else {
      return 0;
    }
  }

  public static int getNavigationBarWidth(Context context, DisplaySizeHelper.CcvOrientation ccvOrientation) {
    if (usesSoftwareNavigationBar()) {
      return DisplaySizeHelper.getNavigationBarWidth(context, ccvOrientation);
    } else {
      return 0;
    }
  }

  // Devices known to have no software navigation bar
  private static boolean usesSoftwareNavigationBar() {
    // Model, brand and manufacturer must all match; a listed model reported under another brand or
    // manufacturer is still treated as having a software bar.
    if (("OM9".equals(Build.MODEL) || "OM9 PRO EU".equals(Build.MODEL)) && "Orderman".equals(Build.BRAND) && "NCR".equals(Build.MANUFACTURER)) {
      return false;
    } else if ("CT60".equals(Build.MODEL) && "Honeywell".equals(Build.BRAND) && "Honeywell".equals(Build.MANUFACTURER)) {
      return false;
    }
    return true;
  }
}
