/*
 * Routes the sonic listener's single onEnd callback to the static handlers of the screen given to
 * the constructor, chosen by status. The prepared status goes to handleSonicRestart, and every
 * other status goes to handleSonicComplete, each with the screen and the status.
 */
package eu.zenvetec.ctp.ui;

import callbacks.SonicListener;

import com.sylatix.sonic.controller.b_2;

/**
 * Hands the sonic controller's ends to the Mastercard screen: a finished preparation starts the
 * playback, any other end completes the branding.
 */
public class SonicCallback implements SonicListener {
    private final MastercardSensoryBrandingActivity activity;

    public SonicCallback(MastercardSensoryBrandingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEnd(int status) {
        if (status == b_2.PREPARED) {
            MastercardSensoryBrandingActivity.handleSonicRestart(activity, status);
        } else {
            MastercardSensoryBrandingActivity.handleSonicComplete(activity, status);
        }
    }
}
