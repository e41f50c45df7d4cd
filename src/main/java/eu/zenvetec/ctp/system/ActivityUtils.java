/*
 * Small static helpers for an Activity: checking whether a permission is granted, showing a short
 * or long toast, and testing whether exact alarms may be scheduled.
 */
package eu.zenvetec.ctp.system;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;

public class ActivityUtils {
  public static boolean hasPermission(Activity activity, String permission) {
    return (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED);
  }

  public static void showToast(Activity activity, String message, boolean longToast) {
    int duration = Toast.LENGTH_SHORT;
    if (longToast) {
      duration = Toast.LENGTH_LONG;
    }

    Toast.makeText(activity, message, duration).show();
  }

  public static boolean canScheduleExactAlarm(AlarmManager alarmManager) {
    // AlarmManager.canScheduleExactAlarms exists only from API level S, so older versions are
    // reported as always allowed instead of calling it.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
      return true;
    } else {
      return alarmManager.canScheduleExactAlarms();
    }
  }
}
