package rub.app;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Stand-in for the threat-detection SDK's scan of the apps a policy names (the SDK is not served
 * here): finds no risk.
 */
public class AppScanTask implements Callable<List<AppRiskResult>> {
    public AppScanTask(Context context, String policyName, int batchSize, AppScanListener listener) {
    }

    @Override
    public List<AppRiskResult> call() {
        return new ArrayList<>();
    }
}
