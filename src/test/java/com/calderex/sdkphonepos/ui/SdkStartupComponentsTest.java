/*
 * Starts each SDK screen, service, receiver and facade under Robolectric at SDK level 35, and
 * requires every run to end where a native library fails to load rather than finish. The two
 * endsAtNativeLibrary helpers take a start step as a Runnable, catch whatever it throws and hand
 * it to the shared cause-chain check; calls that name no library expect the default one.
 * Activities are built through setup, and services through create, plus bind for the bound ones.
 * The boot broadcast is delivered by idling the main looper inside the same Runnable, so its
 * failure is caught there too.
 */
package com.calderex.sdkphonepos.ui;

import static com.calderex.possupport.SupportComponentsTest.assertEndsAtNativeLibrary;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.calderex.sandbox.garnomex.services.HiddenAppFacadeService;
import com.calderex.sdkphonepos.TerminalHelperService;
import com.calderex.sdkphonepos.aidl.GarnoMexService;
import com.calderex.sdkphonepos.facade.GarnoMexSdkFacade;
import com.calderex.sdkphonepos.facade.sdkhandler.CalderexPersoSdkImpl;
import com.calderex.sdkphonepos.ui.activity.PaymentActivity;
import app.garnomex.data.PhoneSdkApi;
import garnomex.ipc.GarnoMexServiceStub;
import java.lang.reflect.Proxy;
import kotlinx.coroutines.GlobalScope;
import com.calderex.sdkphonepos.ui.activity.BrowserActivity;
import com.calderex.sdkphonepos.ui.settings.SettingsActivity;
import com.calderex.sdkphonepos.ui.settings.fragments.AppInfoActivity;
import com.calderex.sdkphonepos.ui.settings.fragments.UserSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The SDK app's start-up screen, settings screens, browser and payment screens, auto-start service,
 * AIDL and helper services, hidden-app facade service and boot receiver, declared in the manifest and started under the app: each run
 * ends where its class loads its native library (calderex_sdkphonepos or sdkphonepos), not here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SdkStartupComponentsTest {

    @Test
    public void screensServiceAndBootBroadcastReachTheNativeLibrary() {
        endsAtNativeLibrary(() -> Robolectric.buildActivity(BrowserActivity.class).setup(), "sdkphonepos");
        // A second BrowserActivity from another package, which loads its own library.
        endsAtNativeLibrary(() -> Robolectric.buildActivity(com.calderex.possupport.perso.browser.BrowserActivity.class).setup(),
                "calderex_supportcomponents");
        endsAtNativeLibrary(() -> Robolectric.buildService(HiddenAppFacadeService.class).create());
        endsAtNativeLibrary(() -> Robolectric.buildActivity(StartupActivity.class).setup());
        endsAtNativeLibrary(() -> Robolectric.buildActivity(SettingsActivity.class).setup());
        endsAtNativeLibrary(() -> Robolectric.buildActivity(AppInfoActivity.class).setup());
        endsAtNativeLibrary(() -> Robolectric.buildActivity(UserSettingsActivity.class).setup());
        endsAtNativeLibrary(() -> Robolectric.buildService(AutoStartService.class).create());
        endsAtNativeLibrary(() -> {
            ApplicationProvider.getApplicationContext().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
            shadowOf(Looper.getMainLooper()).idle();
        });
    }

    @Test
    public void boundServicesAndPaymentScreenReachTheNativeLibrary() {
        endsAtNativeLibrary(() -> Robolectric.buildService(GarnoMexService.class).create().bind(), "sdkphonepos");
        // A PhoneSdkApi whose every method returns null; it is needed only to construct the stub,
        // which is expected to stop before using it.
        PhoneSdkApi api = (PhoneSdkApi) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {PhoneSdkApi.class}, (p, m, a) -> null);
        endsAtNativeLibrary(() -> new GarnoMexServiceStub(GlobalScope.INSTANCE, api), "sdkphonepos");
        endsAtNativeLibrary(() -> Robolectric.buildService(TerminalHelperService.class).create().bind(), "sdkphonepos");
        endsAtNativeLibrary(() -> Robolectric.buildActivity(PaymentActivity.class).setup(), "sdkphonepos");
    }

    @Test
    public void personalisationClientPresentersAndReceiverReachTheNativeLibrary() {
        endsAtNativeLibrary(GarnoMexSdkFacade::getStatusApi);
        endsAtNativeLibrary(() -> new CalderexPersoSdkImpl(null));
        // An empty anonymous implementation is enough to hand to the presenter, whose construction
        // is expected to reach the library first.
        SdkPersonalisationView view = new SdkPersonalisationView() { };
        endsAtNativeLibrary(() -> new SdkPersoPresenterDefault(view));
        // A null argument is enough here, since the constructor is expected to end at loading the
        // library.
        endsAtNativeLibrary(() -> new ActivityReceiver(null));
    }

    private static void endsAtNativeLibrary(Runnable start) {
        endsAtNativeLibrary(start, "calderex_sdkphonepos");
    }

    private static void endsAtNativeLibrary(Runnable start, String library) {
        try {
            start.run();
        } catch (Throwable ended) {
            // Matching the whole no ... in java.library.path message keeps a short library name
            // from matching a longer name that ends with it, as the bare name sdkphonepos alone
            // would.
            assertEndsAtNativeLibrary(ended, "no " + library + " in java.library.path");
            return;
        }
        // fail sits after the try, so its AssertionError is not caught by the catch above.
        fail("the run did not reach the native library");
    }
}
