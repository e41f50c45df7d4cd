package rub.app;

/**
 * Stand-in for the threat-detection SDK's out-of-compliance policy characteristic (the SDK is not
 * served here).
 */
public class OocPolicyCharacteristic {
}
