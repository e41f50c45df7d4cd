package rub.app;

/**
 * Stand-in for the threat-detection SDK's callback of one package scan (the SDK is not served here).
 */
public interface AppScanCallback {
    void onError(Exception ex);

    void onResult(AppRiskResult result);
}
