/*
 * Checks the SCM and payment-engine shells up to the point where their native libraries are
 * needed. Creating the SCM shell service, and loading the engine shell class, each throw
 * UnsatisfiedLinkError naming its library. ScmJniImpl, given a shell whose onCreate never ran,
 * must start the SCM and branding screens, switch the HTML UI mode, ask the SCM screen to finish
 * itself and refuse an unknown content name.
 */
package eu.zenvetec.ctp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import eu.zenvetec.ctp.ui.SelfFinishTrigger;
import eu.zenvetec.ctp.ui.SensoryBrandingLauncher;
import eu.zenvetec.ctp.ui.UnifiedScmActivity;
import eu.zenvetec.ctp.ui.UnifiedScmActivityPortrait;
import eu.zenvetec.ctp.ui.VisaSensoryBrandingActivity;
import eu.zenvetec.ctp.ui_html.HtmlGuiChannel;
import eu.zenvetec.javaland.ForegroundHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScmShellTest {

    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void scmShellGoesForegroundThenEndsAtItsNativeLibrary() {
        UnsatisfiedLinkError error = assertThrows(UnsatisfiedLinkError.class,
                () -> Robolectric.buildService(ServiceShellForScm.class).create());
        assertTrue(error.getMessage(), error.getMessage().contains("Scm"));
    }

    @Test
    public void paymentEngineShellEndsAtItsNativeLibrary() {
        UnsatisfiedLinkError error = assertThrows(UnsatisfiedLinkError.class,
                () -> Class.forName("eu.zenvetec.ServiceShellForEServer", true, getClass().getClassLoader()));
        assertTrue(error.getMessage(), error.getMessage().contains("sdkphonepos"));
    }

    @Test
    public void kernelCallsReachTheScreens() {
        // get() without create(), so onCreate and its native load never run.
        ServiceShellForScm shell = Robolectric.buildService(ServiceShellForScm.class).get();
        ScmJniImpl jni = new ScmJniImpl(shell);

        jni.startScmActivity();
        assertEquals(UnifiedScmActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        jni.getSensoryBranding().showBrandingUiJni(SensoryBrandingLauncher.BRAND_VISA, 1, 0);
        assertEquals(VisaSensoryBrandingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // "WebView" selects the HTML display mode, checked after the looper runs.
        jni.setActivityForScmContent("WebView");
        jni.finishScmActivity();
        // Runs queued main-thread work, such as posted LiveData values, before the values are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(UnifiedScmActivityPortrait.DisplayMode.Html, HtmlGuiChannel.getInstance().getUiModeLiveData().getValue());
        assertEquals(SelfFinishTrigger.Action.REQUEST_FINISH_SELF, AppAnchorBase.getInstance().getScmSelfFinishTrigger().getValue());
        // Any content name other than those handled, here "Terminal", is refused with
        // UnsupportedOperationException.
        assertThrows(UnsupportedOperationException.class, () -> jni.setActivityForScmContent("Terminal"));
    }

    @Test
    public void foregroundFlagIsSetBeforeItsNativeCall() {
        // The native call throws, but the flag has already been set, so the app no longer reports
        // being in the background.
        assertThrows(UnsatisfiedLinkError.class, () -> ForegroundHandler.INSTANCE.setForeground(true));
        assertEquals(false, ForegroundHandler.INSTANCE.isInBackground());
    }
}
