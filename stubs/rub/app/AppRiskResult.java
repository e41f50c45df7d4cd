package rub.app;

import com.prinevia.zdetection.api.v1.apprisk.AppRiskLevel;

/**
 * Stand-in for the threat-detection SDK's risk result for one package (the SDK is not served here).
 */
public interface AppRiskResult {
    String getPackageName();

    AppRiskLevel getPrivacyRisk();

    AppRiskLevel getSecurityRisk();

    long getVersionCode();
}
