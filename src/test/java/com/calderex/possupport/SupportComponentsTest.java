/*
 * Checks that the support components, reached both from the app's own screen and from their
 * facades, end where their native library fails to load in the sandbox. assertEndsAtNativeLibrary
 * holds the shared rule, and the other component tests import it. Each call sits in a try whose
 * catch takes any Throwable, so the AssertionError from fail is caught as well. That error carries
 * no library name, so the check rethrows it and the test still fails.
 */
package com.calderex.possupport;

import static org.junit.Assert.fail;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.calderex.phonepossdktest.R;
import com.calderex.phonepossdktest.customcrashing.CrashHandlingActivity;
import com.calderex.possupport.facade.api.IntegrityCheckInteractor;
import com.calderex.possupport.security.zdefend.ZDefendChecker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The support components run from the app to their native library, calderex_supportcomponents. */
@RunWith(RobolectricTestRunner.class)
public class SupportComponentsTest {

    /**
     * The run ends where the library fails to load: an UnsatisfiedLinkError naming it, or, once the
     * class failed to initialise in this sandbox, the NoClassDefFoundError that reports that error.
     */
    public static void assertEndsAtNativeLibrary(Throwable thrown, String library) {
        // Walks the cause chain from the thrown error down, so a wrapping exception from the click
        // or the class loader does not hide the link error beneath it.
        for (Throwable cause = thrown; cause != null; cause = cause.getCause()) {
            // String.valueOf turns a null message into the text null, so contains never meets a
            // null.
            String message = String.valueOf(cause.getMessage());
            if ((cause instanceof UnsatisfiedLinkError || message.contains("UnsatisfiedLinkError"))
                    && message.contains(library)) {
                return;
            }
        }
        // When no cause matched, the original throwable is attached so that its trace shows where
        // the run really stopped.
        throw new AssertionError("expected the native library " + library + " to be missing", thrown);
    }

    @Test
    public void simulateCrashButtonReachesTheSensitiveDataControllersLibrary() {
        CrashHandlingActivity activity = Robolectric.buildActivity(CrashHandlingActivity.class).setup().get();
        try {
            activity.findViewById(R.id.uSimulateCrash).performClick();
            fail("the data controller is native");
        } catch (Throwable expected) {
            assertEndsAtNativeLibrary(expected, "calderex_supportcomponents");
        }
    }

    @Test
    public void zDefendAndIntegrityChecksFallBackToTheirNativeImplementations() {
        Context context = ApplicationProvider.getApplicationContext();
        // The Java checker is not shipped, so getInstance builds the native DefaultZDefendChecker.
        try {
            ZDefendChecker.getInstance().startZDefend(context);
            fail("the default zDefend checker is native");
        } catch (Throwable expected) {
            assertEndsAtNativeLibrary(expected, "calderex_supportcomponents");
        }
        try {
            IntegrityCheckInteractor.getInstance().check(context);
            fail("the integrity check is native");
        } catch (Throwable expected) {
            assertEndsAtNativeLibrary(expected, "calderex_supportcomponents");
        }
    }
}
