/*
 * Checks that under a landscape qualifier the configured orientation reads as landscape. It also
 * checks that the branding screen, built from the intent the launcher creates, locks itself to
 * landscape and plays its secondary clip. Both the orientation request and the video choice come
 * from the activity's own setup.
 */
package eu.zenvetec.ctp.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ActivityInfo;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.test.core.app.ApplicationProvider;

import eu.zenvetec.ctp.system.DisplaySizeHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class LandscapeBrandingTest {

    @Test
    public void landscapeScreenTurnsLandscapeAndPlaysTheSecondaryClip() {
        Application app = ApplicationProvider.getApplicationContext();
        // Only the Config qualifier drives this, and the orientation helper reads it from the
        // application context before any screen exists.
        assertEquals(DisplaySizeHelper.CcvOrientation.LANDSCAPE, DisplaySizeHelper.getConfiguredOrientation(app));

        DgnSensoryBrandingActivity dgn = Robolectric.buildActivity(DgnSensoryBrandingActivity.class,
                SensoryBrandingLauncher.createIntent(app, SensoryBrandingLauncher.BRAND_DGN, 1)).setup().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, dgn.getRequestedOrientation());
        // The VideoView is taken as the first child of the content root, so this lookup depends on
        // the screen keeping it there.
        VideoView video = (VideoView) ((ViewGroup) dgn.findViewById(android.R.id.content)).getChildAt(0);
        // The shadow records the URI handed to the VideoView, and it must equal the one
        // getBrandingUri(false) gives; the other branding test shows that URI ends in the
        // secondary clip.
        assertEquals(dgn.getBrandingUri(false).toString(), shadowOf(video).getVideoURIString());
    }
}
