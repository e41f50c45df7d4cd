/*
 * Plays a sensory branding animation configured from the launching intent and closes its task when
 * the animation ends. The config's output mask selects effects by bit: 1 for sound, 2 for haptics
 * and 4 for a checkmark, so a mask of 5 gives sound with a checkmark and no haptics.
 */
package eu.zenvetec.ctp.ui;

import android.graphics.Color;
import android.os.Bundle;

import com.pelvinex.CheckmarkMode;
import com.pelvinex.SensoryBrandingView;

import eu.zenvetec.ctp.common.CommonIds;
import eu.zenvetec.ctp.common.CommonLayouts;

import java.util.Locale;

import kotlin.Unit;

import org.slf4j.LoggerFactory;

public class VisaSensoryBrandingActivity extends SonicBrandingActivityBase {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set up UI
        this.setContentView(CommonLayouts.SENSORY_BRANDING_LAYOUT);

        //Get views
        SensoryBrandingView sensoryView = findViewById(CommonIds.SENSORY_BRANDING_VIEW);

        //Get config
        BrandingConfig config = getBrandingConfig(getIntent());
        // Without a config the error path runs instead; finishSetup is called in both cases.
        if (config != null) {
            //Apply config
            sensoryView.setBackdropColor(Color.WHITE);
            sensoryView.setLanguageCode(Locale.ENGLISH.getLanguage());

            sensoryView.setHapticEnabled((config.outputMask & 2) != 0);
            sensoryView.setSoundEnabled((config.outputMask & 1) != 0);

            if ((config.outputMask & 4) != 0) {
                sensoryView.setCheckmarkMode(CheckmarkMode.CHECKMARK);
            } else {
                sensoryView.setCheckmarkMode(CheckmarkMode.NONE);
            }

            sensoryView.animate(this::onBrandingFinished);
        } else {
            showErrorAndFinish();
        }

        finishSetup();
    }


    /**
     * Completion callback for animate: a null result is logged as OK. Finishing is posted with
     * runOnUiThread so it runs on the UI thread whichever thread delivers the callback, and null
     * is returned as the Kotlin Unit value.
     */
    private Unit onBrandingFinished(Error endResult) {
        LoggerFactory.getLogger(VisaSensoryBrandingActivity.class).debug("VisaSensoryBrandingActivity finished {}", endResult == null ? "OK" : endResult.getMessage());
        runOnUiThread(this::finishAndRemoveTask);
        return null;
    }
}
