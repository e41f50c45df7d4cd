/*
 * Plays the Mastercard sonic branding. onCreate inflates the layout and finds the SonicView. If
 * the intent carries a branding config, it passes a feedback mode and a SonicCallback to
 * sonicController; otherwise it calls finishBranding. The static handle methods route completion
 * and restart to a given activity instance.
 */
package eu.zenvetec.ctp.ui;

import android.os.Bundle;

import com.sylatix.sonic.widget.SonicView;

import eu.zenvetec.ctp.common.CommonIds;
import eu.zenvetec.ctp.common.CommonLayouts;

import org.slf4j.LoggerFactory;

public class MastercardSensoryBrandingActivity extends SonicBrandingActivityBase {

    private SonicView sonicView;
    private final com.sylatix.sonic.controller.b_2 sonicController = new com.sylatix.sonic.controller.b_2();

    public static void handleSonicComplete(MastercardSensoryBrandingActivity activity, int completionStatus) {
        activity.notifySonicComplete(completionStatus);
    }

    public static void handleSonicRestart(MastercardSensoryBrandingActivity activity, int completionStatus) {
        activity.restartSonic(completionStatus);
    }

    private void restartSonic(int completionStatus) {
        startSonic();
    }

    /**
     * The status is only logged. scheduleFinish is posted with runOnUiThread so it runs on the UI
     * thread, whichever thread delivers the completion.
     */
    private void notifySonicComplete(int completionStatus) {
        LoggerFactory.getLogger(MastercardSensoryBrandingActivity.class).debug("onComplete with status={}", completionStatus);
        runOnUiThread(() -> {
            scheduleFinish();
        });
    }

    private void startSonic() {
        if (!sonicController.p()) {
            sonicController.r(new SonicCallback(this), sonicView);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(CommonLayouts.activityMastercardSensoryBranding);

        sonicView = findViewById(CommonIds.sonicView);

        final BrandingConfig config = SonicBrandingActivityBase.getBrandingConfig(getIntent());
        if (config != null) {
            com.sylatix.sonic.controller.FeedbackMode state = com.sylatix.sonic.controller.FeedbackMode.ANIMATION_ONLY;

            // lowest flag bit enables sound
            if ((config.flags & 1) != 0) {
                // For example, flags 5 (binary 101) selects sound and animation, while flags 4
                // (binary 100) keeps the animation-only mode.
                state = com.sylatix.sonic.controller.FeedbackMode.SOUND_AND_ANIMATION;
            }
            sonicController.v(this, state, new SonicCallback(this));
        } else {
            finishBranding();
        }
        // This runs on both paths, including right after finishBranding when no config was found.
        scheduleFinish();
    }
}
