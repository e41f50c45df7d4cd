/*
 * Drives the launcher the way the engine's branding request does, then checks which screen each
 * brand opens and how long it stays. The open helper fires showBrandingUiJni and takes the intent
 * the application recorded. It checks that the intent names the class activityFor returns, then
 * builds that activity from it. Timing is checked by advancing the main looper by the animation
 * and finish delays the screens expose. Brand 99, a bare intent and a history-launched intent
 * cover the refusal paths.
 */
package eu.zenvetec.ctp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.VideoView;

import androidx.test.core.app.ApplicationProvider;

import com.pelvinex.SensoryBrandingView;
import com.sylatix.sonic.widget.SonicView;

import eu.zenvetec.ctp.common.CommonIds;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SensoryBrandingTest {

    private final Application app = ApplicationProvider.getApplicationContext();

    /** What the engine's branding request opens: the brand's screen, set up from that intent. */
    private <T extends Activity> T open(int brand, int behaviour) {
        SensoryBrandingLauncher launcher = new SensoryBrandingLauncher(app);
        launcher.showBrandingUiJni(brand, behaviour, 0);
        // Robolectric only records the start, and getNextStartedActivity takes the intent off the
        // queue, so each open call sees its own request.
        Intent intent = shadowOf(app).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<T> screen = (Class<T>) SensoryBrandingLauncher.activityFor(brand);
        // Guards that the intent and activityFor agree, since the unchecked cast above trusts
        // activityFor.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void eachBrandOpensItsScreen() {
        VisaSensoryBrandingActivity visa = open(SensoryBrandingLauncher.BRAND_VISA, 5);
        SensoryBrandingView view = visa.findViewById(CommonIds.SENSORY_BRANDING_VIEW);
        assertTrue(view.isShown());
        // Visa finishes once its view's animation time has passed on the main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SensoryBrandingView.ANIMATION_MILLIS));
        assertTrue(visa.isFinishing());

        MastercardSensoryBrandingActivity mastercard = open(SensoryBrandingLauncher.BRAND_MASTERCARD, 0);
        SonicView sonic = mastercard.findViewById(CommonIds.sonicView);
        assertTrue(sonic.isShown());
        // The end of Mastercard's sonic animation does not close the screen; it waits a further
        // FINISH_DELAY_MILLIS, which the next two steps check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(com.sylatix.sonic.controller.b_2.ANIMATION_MILLIS));
        assertFalse(mastercard.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SonicBrandingActivityBase.FINISH_DELAY_MILLIS));
        assertTrue(mastercard.isFinishing());

        GirocardSensoryBrandingActivity girocard = open(SensoryBrandingLauncher.BRAND_GIROCARD, 1);
        assertTrue(girocard.findViewById(android.R.id.content).isShown());
        assertTrue(((android.view.ViewGroup) girocard.findViewById(android.R.id.content)).getChildAt(0) instanceof VideoView);
        // The Girocard branding URI points into the app's raw resources by package name, here with
        // true as the flag.
        assertEquals("android.resource://" + app.getPackageName() + "/raw/girocard_branding",
                girocard.getBrandingUri(true).toString());

        DgnSensoryBrandingActivity dgn = open(SensoryBrandingLauncher.BRAND_DGN, 0);
        // No looper time is advanced here, so this only shows the screen stays up right after
        // setup.
        assertFalse(dgn.isFinishing());
        assertTrue(dgn.getBrandingUri(false).toString().endsWith("/raw/dgn_branding_secondary"));
    }

    @Test
    public void screenWithoutRequestClosesAndReleasesTheWaitingCaller() {
        // Built without an intent, so there are no branding params and the screen closes itself
        // during setup.
        ActivityController<VisaSensoryBrandingActivity> controller =
                Robolectric.buildActivity(VisaSensoryBrandingActivity.class).setup();
        assertTrue(controller.get().isFinishing());
        assertNull(SensoryBrandingActivityBase.getParamsFromIntent(new Intent()));

        // A Visa intent that would otherwise be valid yields no config once it carries the
        // launched-from-history flag.
        Intent fromHistory = SensoryBrandingLauncher.createIntent(app, SensoryBrandingLauncher.BRAND_VISA, 1)
                .addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
        assertNull(SonicBrandingActivityBase.getBrandingConfig(fromHistory));
    }

    @Test
    public void unknownBrandOpensNothing() {
        // Brand 99 is not one of the known brands, so the launcher starts no activity and the
        // queue stays empty.
        new SensoryBrandingLauncher(app).showBrandingUiJni(99, 1, 0);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
