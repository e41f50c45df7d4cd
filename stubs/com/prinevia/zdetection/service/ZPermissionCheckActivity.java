package com.prinevia.zdetection.service;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Stand-in for the threat-detection SDK's permission-check screen (the SDK is not served here):
 * builds the intent that would open it; starting it starts that intent.
 */
public final class ZPermissionCheckActivity {
    private ZPermissionCheckActivity() {
    }

    public static Intent createPermissionCheckIntent(Context context, ArrayList<String> permissions,
            Intent callbackIntent, boolean dialogMode) {
        return new Intent("com.prinevia.zdetection.PERMISSION_CHECK")
                .putStringArrayListExtra("permissions", permissions)
                .putExtra("callback", callbackIntent)
                .putExtra("dialogMode", dialogMode);
    }

    public static void startPermissionCheck(Context context, ArrayList<String> permissions, Intent callbackIntent,
            boolean dialogMode) {
        context.startActivity(createPermissionCheckIntent(context, permissions, callbackIntent, dialogMode)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
