package rub.common;

import android.content.Intent;

import java.util.List;

/**
 * Stand-in for the threat-detection SDK's permission-result callback (the SDK is not served here).
 */
public interface PermissionResultCallback {

    Intent getCallbackIntent();

    void onPermissionResult(List<String> granted, List<String> denied, List<String> deniedForever);
}
