package rub.common;

import com.prinevia.zdetection.service.ZVpnService;

/**
 * Stand-in for the threat-detection SDK's step that turns its VPN feature on (the SDK is not
 * served here).
 */
public class EnableVpnRunnable implements ZVpnService.VpnRunnable {
    @Override
    public void run() {
        ZVpnService.setVpnFeatureEnabled(true);
    }
}
