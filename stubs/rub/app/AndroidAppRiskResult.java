package rub.app;

import com.prinevia.zdetection.api.v1.apprisk.AppRiskLevel;

/**
 * Stand-in for the threat-detection SDK's Android risk result (the SDK is not served here); tests
 * make one to set a risk.
 */
public class AndroidAppRiskResult implements AppRiskResult {
    public final String packageName;
    public final AppRiskLevel privacyRisk;
    public final AppRiskLevel securityRisk;
    public final long versionCode;
    public boolean whiteListed;

    public AndroidAppRiskResult(String packageName, AppRiskLevel privacyRisk, AppRiskLevel securityRisk,
            long versionCode) {
        this.packageName = packageName;
        this.privacyRisk = privacyRisk;
        this.securityRisk = securityRisk;
        this.versionCode = versionCode;
    }

    @Override
    public String getPackageName() {
        return packageName;
    }

    @Override
    public AppRiskLevel getPrivacyRisk() {
        return privacyRisk;
    }

    @Override
    public AppRiskLevel getSecurityRisk() {
        return securityRisk;
    }

    @Override
    public long getVersionCode() {
        return versionCode;
    }

    public void setWhiteListed(boolean whiteListed) {
        this.whiteListed = whiteListed;
    }
}
