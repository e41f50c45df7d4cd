package rub.app;

/**
 * Stand-in for the threat-detection SDK's sandbox licence reader (the SDK is not served here): it
 * accepts no key, so no sandbox configuration is read.
 */
public class SandboxLicenseReader {
    public boolean read(String key) {
        return false;
    }

    public String getConfig() {
        return null;
    }
}
