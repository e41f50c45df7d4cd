/*
 * With no camera permission, onActivityStart must finish a plain activity and start
 * DisplayBlockedActivity, whose layout shows the blocked text. Started intents are drained from
 * the activity's shadow, recording the class for explicit intents and the action for implicit
 * ones.
 */
package eu.zenvetec.ctp.hw;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import eu.zenvetec.ctp.common.R;
import eu.zenvetec.ctp.ui.DisplayBlockedActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraMonitorTest {

    @Test
    public void withoutCameraPermissionTheScreenIsBlocked() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The test grants no camera permission, which is the case being checked.
        new CameraMonitor().onActivityStart(activity);

        assertTrue(activity.isFinishing());
        List<String> started = new ArrayList<>();
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            // An implicit intent has no component, so its action is recorded instead.
            started.add(next.getComponent() == null ? next.getAction() : next.getComponent().getClassName());
        }
        assertTrue(started.toString(), started.contains(DisplayBlockedActivity.class.getName()));

        // Built separately because Robolectric records a started activity but does not launch it.
        DisplayBlockedActivity blocked = Robolectric.buildActivity(DisplayBlockedActivity.class).setup().get();
        assertTrue(((TextView) blocked.findViewById(R.id.display_blocked_text)).isShown());
    }
}
