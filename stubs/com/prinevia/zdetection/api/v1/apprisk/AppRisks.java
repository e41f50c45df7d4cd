package com.prinevia.zdetection.api.v1.apprisk;

import java.util.List;
import java.util.concurrent.Future;

import rub.app.AppRiskListener;
import rub.app.AppRiskResult;
import rub.app.AppScanCallback;
import rub.app.AppScanListener;

/**
 * Stand-in for the threat-detection SDK's app-risk API (the SDK is not served here), as
 * com.prinevia.apprisk.AppRisksImpl implements it.
 */
public interface AppRisks {
    void addListener(AppRiskListener listener);

    void removeListener(AppRiskListener listener);

    Future<?> scanDevice(AppScanListener listener);

    Future<List<AppRiskResult>> scanApp(String policyName, AppScanListener listener);

    Future<List<AppRiskResult>> scanPackage(String packageName, AppScanCallback listener);

    AppRiskLevel getRiskLevel();
}
