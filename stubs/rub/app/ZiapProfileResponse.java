package rub.app;

/**
 * Stand-in for the threat-detection SDK's answer to a profile request (the SDK is not served here).
 */
public class ZiapProfileResponse {
}
