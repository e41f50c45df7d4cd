/*
 * Checks that the unified card-holder screen only forwards to its orientation-specific screen,
 * which is portrait under the default config, and closes itself. The forwarded intent is then
 * reused to create the portrait screen, which must get as far as the native test-key check.
 */
package eu.zenvetec.ctp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import eu.zenvetec.ctp.AppAnchorBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnifiedScmActivityTest {

    @Test
    public void cardHolderScreenForwardsToItsOrientationAndEndsAtTheTestKeyCheck() {
        UnifiedScmActivity unified = Robolectric.buildActivity(UnifiedScmActivity.class).setup().get();
        Intent forwarded = shadowOf(unified).getNextStartedActivity();
        assertEquals(UnifiedScmActivityPortrait.class.getName(), forwarded.getComponent().getClassName());
        assertTrue(unified.isFinishing());

        // Marks the native libraries as loaded so creation goes on past that gate. No native code
        // is linked in the test JVM, so the first native call throws UnsatisfiedLinkError, and its
        // message names isUsingTestKeys.
        AppAnchorBase.getInstance().nativeLibsLoadedSuccessfully();
        UnsatisfiedLinkError error = assertThrows(UnsatisfiedLinkError.class,
                () -> Robolectric.buildActivity(UnifiedScmActivityPortrait.class, forwarded).create());
        assertTrue(error.getMessage(), error.getMessage().contains("isUsingTestKeys"));
    }
}
