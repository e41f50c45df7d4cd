package rub.app;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Stand-in for the threat-detection SDK's scan of one package (the SDK is not served here): reports
 * the package's stored result, if a test saved one, to each callback; otherwise finds no risk.
 */
public class PackageScanTask implements Callable<List<AppRiskResult>> {
    private final Context context;
    private final String packageName;
    private final List<AppScanCallback> callbacks;

    public PackageScanTask(Context context, String packageName, List<AppScanCallback> callbacks) {
        this.context = context;
        this.packageName = packageName;
        this.callbacks = callbacks;
    }

    @Override
    public List<AppRiskResult> call() {
        List<AppRiskResult> results = new ArrayList<>();
        AppRiskResult result = new AppRiskStore(context, packageName).load();
        if (result != null) {
            results.add(result);
            for (AppScanCallback callback : callbacks) {
                callback.onResult(result);
            }
        }
        return results;
    }
}
