package rub.app;

import android.content.Context;

/**
 * Stand-in for the threat-detection SDK's device scan (the SDK is not served here): finds no risk.
 */
public class DeviceScanTask implements Runnable {
    public DeviceScanTask(Context context, int batchSize, AppScanListener listener) {
    }

    @Override
    public void run() {
    }
}
