/*
 * The contract for the state the SDK exposes to the app. Nearly every member is a read-only
 * StateFlow or SharedFlow, so callers observe values instead of setting them. The exceptions are
 * awaitDevice and getFirstState, which suspend on a Continuation, and a(boolean) and u(), which
 * are plain calls.
 */
package app.garnomex.data;

import rest.models.ConfigRecord;
import rest.models.AppThemeConfig;

import app.pos.Store;
import pos.Message;
import app.garnomex.model.PosItem;
import app.evvelix.ErrorDescriptor;
import app.asset.config.AuthenticTheme;
import device.DeviceSnapshot;
import device.CallbackHandler;
import sdk.info.AppLanguage;
import sdk.info.ApasLegacyNfcImagePosition;
import sdk.info.PhoneInfoQuery;
import sdk.info.LocationQuery;
import sdk.info.SessionRecord;
import sdk.info.AppOrientation;
import com.calderex.sdkphonepos.GarnoMexSession;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;

public interface PhoneSdkApi {
    StateFlow<Boolean> A();

    StateFlow<Boolean> B();

    StateFlow<String> C();

    StateFlow<ConfigRecord> D();

    /**
     * A suspending call that resumes with a GarnoMexSession. In PhoneSdkImpl it waits on a
     * CompletableDeferred.
     */
    Object awaitDevice(Continuation<? super GarnoMexSession> continuation);

    StateFlow<AppThemeConfig> a();

    void a(boolean enabled);

    /**
     * Suspends until the PosItem flow from z yields a value that the implementation accepts.
     */
    Object getFirstState(Continuation<? super PosItem> continuation);

    StateFlow<String> b();

    StateFlow<AuthenticTheme> c();

    StateFlow<Boolean> d();

    StateFlow<Boolean> e();

    StateFlow<PhoneInfoQuery> f();

    StateFlow<Boolean> g();

    StateFlow<AppOrientation> getOrientation();

    /**
     * As a SharedFlow this has no current value to read, only emitted items. The same applies to
     * p.
     */
    SharedFlow<ErrorDescriptor> h();

    StateFlow<SessionRecord> i();

    StateFlow<Integer> j();

    StateFlow<CallbackHandler> k();

    StateFlow<LocationQuery> l();

    StateFlow<AppLanguage> m();

    StateFlow<Store> n();

    StateFlow<Boolean> o();

    SharedFlow<Message> p();

    StateFlow<ApasLegacyNfcImagePosition> q();

    StateFlow<String> r();

    StateFlow<Integer> s();

    StateFlow<Boolean> t();

    /**
     * Returns a plain boolean, so the caller gets a snapshot with no later updates.
     */
    boolean u();

    StateFlow<Boolean> v();

    StateFlow<DeviceSnapshot> w();

    StateFlow<Boolean> x();

    StateFlow<Boolean> y();

    StateFlow<PosItem> z();
}
