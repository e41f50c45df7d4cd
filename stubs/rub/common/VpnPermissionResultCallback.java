package rub.common;

/**
 * Stand-in for the threat-detection SDK's receiver of the VPN permission answer (the SDK is not
 * served here).
 */
public class VpnPermissionResultCallback {
}
