package rub.app;

/**
 * Stand-in for the threat-detection SDK's app-risk listener (the SDK is not served here).
 */
public interface AppRiskListener {
    void onAppRisk(AppRiskResult result);
}
