/*
 * A screen with no logic of its own: creating it only inflates the shared blocked-display layout,
 * and it keeps no state and handles no input.
 */
package eu.zenvetec.ctp.ui;

import android.app.Activity;
import android.os.Bundle;

import eu.zenvetec.ctp.common.CommonLayouts;

/**
 * Shown instead of the card-holder screen when the screen can't be kept private (a camera could
 * not be blocked or may not be checked).
 */
public class DisplayBlockedActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(CommonLayouts.activityDisplayBlocked);
    }
}
