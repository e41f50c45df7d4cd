/*
 * Runs app risk scans on a supplied executor and keeps an overall device risk level, which is the
 * highest privacy or security risk among the stored per-package results. Package install and
 * removal hooks decide when to scan or recompute that level. rescanInstalledApps clears the store
 * caches, rebuilds the level and brings each stored result's white-list flag up to date.
 * Registered listeners receive results through a shared callback, which a package scan attaches
 * only when no stored result exists yet. setExecutorService must be called before any scan method,
 * since every scan is submitted to that executor.
 */
package com.prinevia.apprisk;

import android.app.NotificationManager;
import android.content.Context;
import android.text.TextUtils;

import com.prinevia.zdetection.api.v1.apprisk.AppRiskLevel;
import com.prinevia.zdetection.api.v1.apprisk.AppRisks;
import com.prinevia.zdetection.internal.ZDetectionInternal;
import com.prinevia.zdetection.utils.ApkUtil;
import com.prinevia.zdetection.utils.ZipsStatistics;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import rub.app.AndroidAppRiskResult;
import rub.app.AppRiskListener;
import rub.app.AppRiskResult;
import rub.app.AppRiskStore;
import rub.app.AppScanCallback;
import rub.app.AppScanListener;
import rub.app.AppScanTask;
import rub.app.DeviceScanTask;
import rub.app.PackageScanTask;

public class AppRisksImpl implements AppRisks {
    public Context context;
    /**
     * Holds each listener at most once, because addListener ignores a listener that is already
     * present.
     */
    public final List<AppRiskListener> listeners = new ArrayList<>();
    /**
     * Null until setExecutorService is called; every scan method submits its task here.
     */
    public ExecutorService executorService;
    /**
     * Only ever raised by scan results, except that rescanInstalledApps and packageRemoved reset
     * it to LOW before recomputing it.
     */
    public AppRiskLevel riskLevel = AppRiskLevel.LOW;

    // Forwards freshly scanned results to the registered listeners while the package is still installed
    public final AppScanCallback callback = new AppScanCallback() {

        @Override
        public void onError(Exception ex) {
        }

        @Override
        public void onResult(AppRiskResult result) {
            // Each result goes to every listener, but only if it is non-null and its package is
            // still installed at delivery time, so a package removed during the scan reaches no
            // listener.
            synchronized (AppRisksImpl.this.listeners) {
                for (AppRiskListener listener : AppRisksImpl.this.listeners) {
                    if (!(result == null || !ApkUtil.isPackageInstalled(result.getPackageName()))) {
                        listener.onAppRisk(result);
                    }
                }
            }
        }
    };

    public AppRisksImpl(Context context) {
        this.context = context;
    }

    @Override
    public void addListener(AppRiskListener listener) {
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    @Override
    public Future<?> scanDevice(AppScanListener listener) {
        DeviceScanTask r = new DeviceScanTask(this.context, 10, listener);
        return this.executorService.submit(r);
    }

    @Override
    public Future<List<AppRiskResult>> scanApp(String policyName, AppScanListener ref) {
        AppScanTask r = new AppScanTask(this.context, policyName, 10, ref);
        return this.executorService.submit(r);
    }

    @Override
    public void removeListener(AppRiskListener listener) {
        this.listeners.remove(listener);
    }

    @Override
    public Future<List<AppRiskResult>> scanPackage(String packageName, AppScanCallback listener) {
        // The caller's callback always comes first; the shared callback that notifies registered
        // listeners is added only when the store holds no result for this package, so rescanning a
        // package that is already stored does not notify them.
        ArrayList<AppScanCallback> lisenerList = new ArrayList<>();
        lisenerList.add(listener);
        if (getPackageRisk(packageName) == null) {
            lisenerList.add(this.callback);
        }
        PackageScanTask r = new PackageScanTask(this.context, packageName, lisenerList);
        return this.executorService.submit(r);
    }

    @Override
    public AppRiskLevel getRiskLevel() {
        return this.riskLevel;
    }

    public AppRiskResult getPackageRisk(String packageName) {
        // Reads the result through a new AppRiskStore each call; null means nothing is stored for
        // the package.
        return new AppRiskStore(this.context, packageName).load();
    }

    public boolean isScanEnabled() {
        // Defaults to false when the statistic was never set, so scanning on install or removal
        // stays off until it is enabled.
        return ZipsStatistics.getBooleanStat("STAT_APPRISK_ENABLED", Boolean.FALSE.booleanValue());
    }

    public void rescanInstalledApps() {
        if (ZDetectionInternal.hasAuthToken(this.context)) {
            List<String> packages = ApkUtil.getInstalledPackages(this.context, false);
            // Clears both static AppRiskStore collections and resets the level, so the level is
            // rebuilt only from results loaded after the clear.
            AppRiskStore.cache.clear();
            AppRiskStore.storage.clear();
            this.riskLevel = AppRiskLevel.LOW;
            packages.size();
            for (String packageName : packages) {
                AppRiskStore scanner = new AppRiskStore(this.context, packageName);
                AppRiskResult result = scanner.load();
                if (result != null) {
                    // Each risk is compared by ordinal against the current level, so the level
                    // ends as the maximum over all loaded results; for example, starting at LOW, a
                    // result whose security risk has a higher ordinal than its privacy risk raises
                    // the level to that security risk.
                    if (result.getPrivacyRisk().ordinal() > getRiskLevel().ordinal()) {
                        this.riskLevel = result.getPrivacyRisk();
                    }
                    if (result.getSecurityRisk().ordinal() > getRiskLevel().ordinal()) {
                        this.riskLevel = result.getSecurityRisk();
                    }
                    boolean whiteListed = ZDetectionInternal.isAppWhiteListed(packageName, false);
                    result.getPackageName();
                    // Every stored result is treated as an AndroidAppRiskResult; any other type
                    // would throw ClassCastException here.
                    AndroidAppRiskResult android_result = (AndroidAppRiskResult) result;
                    // Re-store the result when its white-list flag is out of date
                    if (android_result.whiteListed != whiteListed) {
                        // The store is deleted and then saved again, so the stored copy is
                        // replaced with the corrected flag.
                        scanner.delete();
                        android_result.setWhiteListed(whiteListed);
                        scanner.save(result);
                    }
                }
            }
        }
    }

    public void packageInstalled(String packageName) {
        // Does nothing without an auth token, while scanning is disabled, for excluded packages,
        // or for this app's own package.
        if (ZDetectionInternal.hasAuthToken(this.context) && isScanEnabled() && !ApkUtil.isExcludedPackage(this.context, packageName) && !TextUtils.equals(packageName, this.context.getPackageName())) {
            AppRiskStore scanner = new AppRiskStore(this.context, packageName);
            AppRiskResult prevResult = scanner.load();
            if (prevResult != null) {
                prevResult.getVersionCode();
                ApkUtil.getVersionCode(this.context, packageName);
            }
            // Scan only when there is no stored result or the installed version is newer
            if (prevResult == null || prevResult.getVersionCode() < ApkUtil.getVersionCode(this.context, packageName)) {
                // Deleting the old result first also makes scanPackage find nothing stored, so the
                // shared listener callback is attached to this scan.
                scanner.delete();
                scanPackage(packageName, new AppScanCallback() {

                    @Override
                    public void onError(Exception ex) {
                        Objects.toString(ex);
                    }

                    @Override
                    public void onResult(AppRiskResult result) {
                        Objects.toString(result);
                        // Applies the same maximum rule as rescanInstalledApps, so a fresh scan
                        // can raise the overall level but never lower it.
                        if (result.getPrivacyRisk().ordinal() > AppRisksImpl.this.getRiskLevel().ordinal()) {
                            AppRisksImpl.this.riskLevel = result.getPrivacyRisk();
                        }
                        if (result.getSecurityRisk().ordinal() > AppRisksImpl.this.getRiskLevel().ordinal()) {
                            AppRisksImpl.this.riskLevel = result.getSecurityRisk();
                        }
                    }
                });
                // The scan date is recorded when the scan is submitted, not when it completes.
                ZipsStatistics.setStat("STAT_APPRISK_SCAN_DATE", System.currentTimeMillis());
            }
        }
    }

    public void packageRemoved(String packageName) {
        // The notification tagged with the package name is cancelled only when a stored result was
        // actually deleted.
        if (new AppRiskStore(this.context, packageName).delete()) {
            NotificationManager nm = (NotificationManager) this.context.getSystemService("notification");
            if (nm != null) {
                nm.cancel(packageName, 7338);
            }
        }
        if (ZDetectionInternal.hasAuthToken(this.context) && isScanEnabled()) {
            // Recomputes the level from scratch over the packages still installed, so removing the
            // riskiest app can lower it.
            this.riskLevel = AppRiskLevel.LOW;
            for (String p : ApkUtil.getInstalledPackages(this.context, false)) {
                AppRiskResult result = new AppRiskStore(this.context, p).load();
                if (result != null) {
                    if (result.getPrivacyRisk().ordinal() > getRiskLevel().ordinal()) {
                        this.riskLevel = result.getPrivacyRisk();
                    }
                    if (result.getSecurityRisk().ordinal() > getRiskLevel().ordinal()) {
                        this.riskLevel = result.getSecurityRisk();
                    }
                }
            }
        }
    }

    public void setExecutorService(ExecutorService executorService) {
        this.executorService = executorService;
    }
}
