/*
 * Checks a permission through ContextCompat. For a missing one it logs the message, shows it as a
 * long toast and, if asked, opens the app's settings page; it never makes the runtime permission
 * request itself.
 */
package eu.zenvetec.ctp.system;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import org.slf4j.LoggerFactory;

/**
 * Checks the app's runtime permissions and asks the user for a missing one.
 */
public final class PermissionHelper {

    private PermissionHelper() {
    }

    public static boolean isGranted(Context context, String permission) {
        // Anything other than PERMISSION_GRANTED returns false.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Tells the user which permission is missing; with openSettings, opens the app's settings
     * page where it can be granted.
     */
    public static void requestPermission(Activity activity, String message, boolean openSettings) {
        LoggerFactory.getLogger(PermissionHelper.class).error(message);
        // Toast needs a thread with a Looper, so this must run on the main thread.
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        if (openSettings) {
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null)));
        }
    }
}
