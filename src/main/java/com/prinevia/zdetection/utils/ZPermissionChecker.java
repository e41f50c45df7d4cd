package com.prinevia.zdetection.utils;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.admin.DevicePolicyManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.RestrictionsManager;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.VpnService;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.prinevia.zdetection.api.v1.enums.ZLogLevel;
import com.prinevia.zdetection.internal.ZDetectionInternal;
import com.prinevia.zdetection.knox.KnoxManager;
import com.prinevia.zdetection.service.ZPermissionCheckActivity;
import com.prinevia.zdeviceevents.ZDeviceEvents;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import rub.common.PermissionResultCallback;

/**
 * Checks and requests runtime permissions plus made-up ones: local VPN, battery, device admin and
 * Knox. Request counts and denied-forever flags are kept as JSON strings in the "permission_log"
 * preferences.
 */
public class ZPermissionChecker {

    public static final int DEFAULT_REQUEST_CODE = 99;

    public static final int TIMEOUT_MILLIS = 500;

    public Context context;

    public boolean dialogMode;

    public PermissionResultCallback resultCallback;

    public SharedPreferences versionPrefs;

    public final ArrayList<String> requestedPermissions = new ArrayList<>();

    /**
     * Shared by all instances and set once by initPermissionLog. Both constructors call it, so
     * instance methods can use it directly.
     */
    public static SharedPreferences permissionLogPrefs;

    public ZPermissionChecker(Context context, boolean requiredPermissions) {
        this.dialogMode = false;
        this.context = context;
        this.versionPrefs = context.getSharedPreferences("version", Context.MODE_PRIVATE);

        initPermissionLog(context);

        if (requiredPermissions) {
            // Replaces the requested list with the manifest permissions plus the made-up ones.
            // Under zero-touch activation this list is empty.
            setRequestedPermissions(getRequiredPermissions());
        }
    }

    /**
     * Creates a checker that starts without any requested permissions.
     *
     * @param context this applications context
     */
    public ZPermissionChecker(Context context) {
        this.context = context;
        this.versionPrefs = context.getSharedPreferences("version", Context.MODE_PRIVATE);

        initPermissionLog(context);
    }

    /**
     * Increments the stored request count of a permission on a background thread.
     *
     * @param context this application's context
     * @param permission permission name to log
     */
    public static void incrementPermissionRequestCount(
            @NonNull final Context context, @NonNull final String permission) {
        // Runs off the caller's thread and stores the result with apply(), so an immediate
        // getPermissionRequestCount may still return the old value. A missing entry starts at 0,
        // so {"p":2} becomes {"p":3} and an absent "p" becomes 1.
        new Thread(
                        new Runnable() {
                            @Override
                            public void run() {
                                initPermissionLog(context);

                                String json =
                                        permissionLogPrefs.getString("permissions", "{}");
                                JSONObject permissions;

                                try {
                                    permissions = new JSONObject(json);

                                    int count = 0;

                                    if (permissions.has(permission)) {
                                        count = permissions.getInt(permission);
                                    }

                                    permissions.put(permission, ++count);

                                    json = permissions.toString();

                                    permissionLogPrefs.edit().putString("permissions", json).apply();
                                } catch (JSONException e) {

                                    // no op right now
                                }
                            }
                        })
                .start();
    }

    /**
     * Gets the request count for a permission
     *
     * @param context this application's context
     * @param permission permission to count for
     * @return total request count or 0 if none found
     */
    public static int getPermissionRequestCount(
            @NonNull final Context context, @NonNull final String permission) {

        int count = 0;

        initPermissionLog(context);

        String json = permissionLogPrefs.getString("permissions", "{}");

        JSONObject permissions;

        // Unparsable stored JSON reads as a count of 0.
        try {
            permissions = new JSONObject(json);

            if (permissions.has(permission)) {
                count = permissions.getInt(permission);
            }
        } catch (JSONException e) {
            // no op
        }

        return count;
    }

    public static void initPermissionLog(Context context) {
        // Only the first context passed in opens the preferences. Later calls keep that instance.
        if (null == permissionLogPrefs) {
            permissionLogPrefs =
                    context.getSharedPreferences("permission_log", Context.MODE_PRIVATE);
        }
    }

    public static boolean isZeroTouchActivation(@Nullable Context context) {

        boolean foundTouchZero = false;

        // A null context, a missing restrictions service or a missing "zero_touch_activation" key
        // all mean false.
        if (context == null) return foundTouchZero;

        RestrictionsManager restrictionsManager =
                (RestrictionsManager)
                        context.getApplicationContext().getSystemService(Context.RESTRICTIONS_SERVICE);

        if (restrictionsManager != null) {
            final BaseBundle appRestrictions = restrictionsManager.getApplicationRestrictions();

            if (appRestrictions.containsKey("zero_touch_activation")) {
                foundTouchZero = appRestrictions.getBoolean("zero_touch_activation");
            }
        }

        return foundTouchZero;
    }

    /**
     * Adds the given permissions to the requested ones and requests the missing ones. In the
     * foreground the {@link ZPermissionCheckActivity} is started, in the background a notification
     * that launches it is posted.
     *
     * <p>Under zero-touch activation the callback reports the given permissions as granted.
     *
     * @param callback get notified when permissions are accepted or denied
     * @param permissionsToCheck permissions to add to the requested ones
     * @return true if a permission prompt is shown while the application is in the foreground
     */
    public boolean addAndRequestPermissions(
            final PermissionResultCallback callback,
            @NonNull final List<String> permissionsToCheck) {

        // Adds to the existing requested list without duplicates, so permissions gathered by
        // earlier calls are checked again below.
        for (String permission : permissionsToCheck) {
            if (!requestedPermissions.contains(permission)) {
                requestedPermissions.add(permission);
            }
        }

        // No prompt is shown. Only permissionsToCheck are reported as granted, even if other
        // requested permissions are still missing.
        if (isZeroTouchActivation(context)) {

            ArrayList<String> empty = new ArrayList<>();

            // under zero-touch activation the permissions are reported as granted
            callback.onPermissionResult(permissionsToCheck, empty, empty);

            return false;
        }

        return requestMissingPermissions(callback);
    }

    public boolean isDialogMode() {
        return dialogMode;
    }

    /**
     * This call will initiate a check against all the permissions added by {@link
     * #setRequestedPermissions(List)}. If permissions are missing while the application is in the
     * foreground, the callback passed in will not be fired until the user interacts.
     *
     * @param callback callback from the permission checker.
     * @return true if permission prompt will be displayed
     */
    public boolean requestMissingPermissions(final PermissionResultCallback callback) {

        boolean shouldBlock = false;

        // Works on a snapshot of the requested list.
        final List<String> permissions = new ArrayList<>(requestedPermissions);

        this.requestedPermissions.toString();

        ArrayList<String> onlyGranted = new ArrayList<>();
        ArrayList<String> onlyDeniedForever = new ArrayList<>();
        ArrayList<String> missing = new ArrayList<>();

        int currentStatus;

        for (String permission : permissions) {
            currentStatus = getPermissionStatus(permission);

            // A grant clears any stored denied-forever flag, so a later denial can prompt again.
            if (PackageManager.PERMISSION_GRANTED == currentStatus) {
                setPermissionDeniedForever(permission, false);
                onlyGranted.add(permission);
            } else {
                // Permissions flagged denied forever are never prompted for again. They are only
                // reported.
                if (isPermissionDeniedForever(permission)) {
                    onlyDeniedForever.add(permission);
                } else {
                    // Returns true only when something is missing while the app is in the
                    // foreground.
                    setPermissionDeniedForever(permission, false);
                    missing.add(permission);

                    if (ZDetectionInternal.isApplicationInForeground()) {
                        shouldBlock = true;
                    }
                }
            }
        }

        // sets the ZPermission Checker callbacks
        resultCallback = callback;

        Objects.toString(resultCallback);

        Intent callbackIntent = resultCallback.getCallbackIntent();

        if (null != callbackIntent) {
            // The callback intent, when there is one, carries the missing permissions under
            // "permissions".
            callbackIntent.putCharSequenceArrayListExtra(
                    "permissions", new ArrayList<CharSequence>(missing));
        }

        boolean requestProvided = false;

        if (missing.size() > 0) {

            // In the foreground the callback is deferred. resultReceiver delivers it once the
            // check activity broadcasts "permission.check.result".
            if (ZDetectionInternal.isApplicationInForeground()) {
                // the permission check activity reports back through the result receiver
                requestProvided = true;

                if (null != context) {
                    final IntentFilter intentFilter = new IntentFilter();

                    intentFilter.addAction("permission.check.result");

                    // Registered again on every foreground request and unregistered in onReceive
                    // after the first result. Not exported, so only broadcasts from this app
                    // arrive.
                    ContextCompat.registerReceiver(
                            context,
                            resultReceiver,
                            intentFilter,
                            ContextCompat.RECEIVER_NOT_EXPORTED);
                }

                ZPermissionCheckActivity.startPermissionCheck(context, missing, callbackIntent, dialogMode);
            } else {
                // in the background, post a notification that starts the permission check
                final NotificationManager notificationManager =
                        (NotificationManager)
                                context.getSystemService(Context.NOTIFICATION_SERVICE);

                if (null != notificationManager) {

                    final Notification notification =
                            ZDetectionInternal.getConfiguration()
                                    .createPermissionNotification(
                                            context,
                                            ZPermissionCheckActivity.createPermissionCheckIntent(
                                                    context, requestedPermissions, callbackIntent, dialogMode),
                                            missing);

                    if (null != notification) {
                        // The fixed id 33 makes each new notification replace the previous one.
                        notificationManager.notify(33, notification);
                    }
                }
            }
        }

        // The callback fires immediately when no activity was started, including in the background
        // after a notification is posted. The denied list then contains the missing permissions
        // and the denied-forever ones, so denied-forever permissions appear in two lists.
        if (!requestProvided) {

            missing.addAll(onlyDeniedForever);

            resultCallback.onPermissionResult(onlyGranted, missing, onlyDeniedForever);
        }

        return shouldBlock;
    }

    /**
     * Made-up permission names are mapped to real checks. Everything else goes to the platform
     * check.
     */
    public int getPermissionStatus(String permission) {

        int currentStatus = PackageManager.PERMISSION_DENIED;

        if (TextUtils.equals("prinevia.mock.permission.localvpn", permission)) {
            // check vpn status
            Intent intent = VpnService.prepare(context);

            // VpnService.prepare returns null once the user has consented to this app's VPN.
            if (null == intent) {
                currentStatus = PackageManager.PERMISSION_GRANTED;
            }
        } else if (TextUtils.equals(ZBatteryManager.BATTERY_PERMISSION, permission)) {
            // This can also add the app to the Knox battery whitelist as a side effect.
            boolean whitelisted = new ZBatteryManager(context).isWhitelisted();

            if (whitelisted) {
                currentStatus = PackageManager.PERMISSION_GRANTED;
            }
        } else if (TextUtils.equals("prinevia.mock.permission.knox", permission)) {
            if (KnoxManager.isActivated(context)) {
                currentStatus = PackageManager.PERMISSION_GRANTED;
            }
        } else if (TextUtils.equals("prinevia.mock.permission.deviceadmin", permission)) {
            // Granted once any device admin receiver of this package is active.
            List<ComponentName> admins =
                    ((DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE)).getActiveAdmins();

            if (null != admins && admins.stream().anyMatch(admin -> context.getPackageName().equals(admin.getPackageName()))) {
                currentStatus = PackageManager.PERMISSION_GRANTED;
            }
        } else if (TextUtils.equals(Manifest.permission.MANAGE_EXTERNAL_STORAGE, permission)) {

            boolean canManageFiles = false;

            // Before API 30 all-files access cannot be granted, so this permission always reads as
            // denied.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                canManageFiles = Environment.isExternalStorageManager();
            }

            if (canManageFiles) currentStatus = PackageManager.PERMISSION_GRANTED;

        } else {
            // get the default one
            currentStatus = ContextCompat.checkSelfPermission(context, permission);
        }

        return currentStatus;
    }

    /** sets an internal mode for the permission dialog it should be presented in */
    public void setDialogMode(boolean dialogMode) {
        this.dialogMode = dialogMode;
    }

    /**
     * Gets the permissions requested in this application's manifest plus the mock permissions that
     * need checking. Empty under zero-touch activation.
     *
     * @return permission names
     */
    public ArrayList<String> getRequiredPermissions() {

        ArrayList<String> required = new ArrayList<>();

        // Empty under zero-touch activation, so nothing is prompted for.
        if (isZeroTouchActivation(context)) {
            return required;
        }

        // get required from package
        try {
            PackageManager packageManager = context.getPackageManager();

            final PackageInfo packageInfo =
                    packageManager.getPackageInfo(
                            context.getPackageName(), PackageManager.GET_PERMISSIONS);

            // When the manifest requests no permissions, requestedPermissions is null and
            // Arrays.asList throws. The catch below swallows it, and only the made-up permissions
            // are returned.
            final List<String> requested = Arrays.asList(packageInfo.requestedPermissions);

            required.addAll(requested);

            for (String permission : required) {
            }

        } catch (Exception e) {
            e.toString();
        }

        if (KnoxManager.isKnoxDevice()) {
            required.add("prinevia.mock.permission.deviceadmin");
            required.add("prinevia.mock.permission.knox");
        }

        // Always appended, so the battery exemption is checked on every device.
        required.add(ZBatteryManager.BATTERY_PERMISSION);

        return required;
    }

    /**
     * Represents the type of change between version codes.
     *
     * <pre>
     * INITIAL_VERSION - the first time the app has launched or no previous version saved
     * SAME_VERSION - they are the same
     * NEW_VERSION - the newer or older version is different than saved version code
     * </pre>
     */
    public enum AppVersionState {
        INITIAL_VERSION,
        NEW_VERSION,
        SAME_VERSION;

        private AppVersionState() {}
    }

    /**
     * A stored -1 means no version was saved yet. A different saved code, whether older or newer,
     * gives NEW_VERSION. A lookup failure returns SAME_VERSION.
     */
    public AppVersionState getVersionState() {

        AppVersionState state = AppVersionState.SAME_VERSION;

        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

            int lastVersion = -1;

            if (null != this.versionPrefs) {
                lastVersion = this.versionPrefs.getInt("saved_app_version", -1);
            }

            int currentCode = packageInfo.versionCode;

            if (lastVersion == -1) {
                state = AppVersionState.INITIAL_VERSION;
            } else if (lastVersion == packageInfo.versionCode) {
                state = AppVersionState.SAME_VERSION;
            } else {
                state = AppVersionState.NEW_VERSION;
            }

            // Saving the current code right away means a change is reported once. With 41 saved
            // and 42 installed the result is NEW_VERSION and 42 is saved, so the next call returns
            // SAME_VERSION.
            if (currentCode != lastVersion) {
                versionPrefs.edit().putInt("saved_app_version", currentCode).apply();
            }
        } catch (PackageManager.NameNotFoundException e) {
            /* no op */
        }

        Objects.toString(state);

        return state;
    }

    public void setRequestedPermissions(List<String> permissions) {
        this.requestedPermissions.clear();
        this.requestedPermissions.addAll(permissions);
    }

    /**
     * Reads the stored deniedForever state of a permission.
     *
     * @param permission the permission to check last deniedForever state
     * @return true if the permission is stored as denied forever
     */
    public boolean isPermissionDeniedForever(String permission) {
        // A permission without an entry makes getBoolean throw, and that reads as false.
        String json = permissionLogPrefs.getString("denied_forever", "{}");

        JSONObject permissions;

        boolean deniedForever = false;

        try {
            permissions = new JSONObject(json);

            permissions.toString();
            permissions.getBoolean(permission);

            deniedForever = permissions.getBoolean(permission);

        } catch (JSONException ex) {

            ex.toString();
        }

        return deniedForever;
    }

    /**
     * Stores the deniedForever state of a permission, removing the entry when it is false.
     *
     * @param permission the permission to store the deniedForever state
     */
    public void setPermissionDeniedForever(String permission, boolean deniedForever) {
        String json = permissionLogPrefs.getString("denied_forever", "{}");

        JSONObject permissions;

        try {
            permissions = new JSONObject(json);

            // False removes the entry instead of storing false, so an absent entry and false read
            // the same.
            if (deniedForever) {
                permissions.put(permission, deniedForever);
            } else {
                if (permissions.has(permission)) {
                    permissions.remove(permission);
                }
            }

            permissions.toString();

            permissionLogPrefs
                    .edit()
                    .putString("denied_forever", permissions.toString())
                    .apply();
        } catch (JSONException ex) {
            ex.toString();
        }
    }

    public void incrementAppLaunchCount() {

        // Kept in the "version" preferences and written with apply().
        int launchCount = versionPrefs.getInt("app_launch_count", 0);

        versionPrefs.edit().putInt("app_launch_count", ++launchCount).apply();
    }

    // receives the results of the permission check activity
    public BroadcastReceiver resultReceiver =
            new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {

                    intent.getAction();

                    // Only the result action of the permission check activity is handled. Each
                    // list is read from its own extra key.
                    if (intent.getAction() != null
                            && intent.getAction().equals("permission.check.result")) {

                        ArrayList<String> granted = intent.getStringArrayListExtra("granted_key");
                        ArrayList<String> denied = intent.getStringArrayListExtra("denied_key");
                        ArrayList<String> deniedForever =
                                intent.getStringArrayListExtra("denied_dont_ask_key");

                        for (String grantedItem : granted) {
                            ZDetectionInternal.logEvent(
                                    ZLogLevel.DEBUG, "Permission granted: " + grantedItem);
                            // A coarse or fine location grant also submits a device event.
                            if (TextUtils.equals(
                                            grantedItem, Manifest.permission.ACCESS_COARSE_LOCATION)
                                    || TextUtils.equals(
                                            grantedItem, Manifest.permission.ACCESS_FINE_LOCATION)) {
                                ZDeviceEvents.getInstance()
                                        .submit("com.prinevia.zdetection.location_permission_granted");
                            }
                        }

                        for (String deniedItem : denied) {
                            ZDetectionInternal.logEvent(
                                    ZLogLevel.WARNING, "Permission denied: " + deniedItem);
                        }

                        for (String deniedForeverItem : deniedForever) {
                            ZDetectionInternal.logEvent(
                                    ZLogLevel.WARNING, "Permission denied forever: " + deniedForeverItem);
                        }

                        // Unregistered after the first result, so each foreground request gets one
                        // delivery. Unregistering a receiver that is not registered throws, and
                        // that is swallowed here.
                        Context checkerContext = ZPermissionChecker.this.context;

                        if (null != checkerContext) {
                            try {
                                checkerContext.unregisterReceiver(resultReceiver);
                            } catch (Exception ex) {
                            }
                        }

                        // The callback receives the lists exactly as the activity sent them.
                        if (null != resultCallback) {
                            resultCallback.onPermissionResult(granted, denied, deniedForever);
                        }
                    }
                }
            };
}
