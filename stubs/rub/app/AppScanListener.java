package rub.app;

/**
 * Stand-in for the threat-detection SDK's listener of a device or app scan (the SDK is not served
 * here).
 */
public interface AppScanListener {
}
