/*
 * Implements PhoneSdkApi by holding mutable flows for the exposed values, plus a
 * CompletableDeferred for the device session. The overriding getters return the Mutable types, so
 * code that holds a PhoneSdkImpl can emit into them while callers typed as PhoneSdkApi can only
 * read. All getters and a(boolean) are native, and the constructor gets its values from native
 * calls once the static block has loaded the sdkphonepos library. Only awaitDevice and
 * getFirstState have Java bodies: the first waits on deferredDevice, and the second waits for the
 * first PosItem from z() that StateCollector accepts.
 */
package app.garnomex.data;

import rest.models.ConfigRecord;
import rest.models.AppThemeConfig;
import rest.models.AppAttestationConfig;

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

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import sdkphonepos.Loader;

public final class PhoneSdkImpl implements PhoneSdkApi {
    public static int stability = 8;
    private MutableSharedFlow<ErrorDescriptor> eventsFlow;
    private MutableSharedFlow<Message> messagesFlow;
    private MutableStateFlow<Store> pausedFlow;
    private MutableStateFlow<SessionRecord> sessionRecordFlow;
    private MutableStateFlow<DeviceSnapshot> settingsFlow;
    private MutableStateFlow<AppAttestationConfig> sessionFlow;
    private MutableStateFlow<AuthenticTheme> themeFlow;
    private MutableStateFlow<AppThemeConfig> themeConfigFlow;
    private MutableStateFlow<AppLanguage> sessionStateFlow;
    private MutableStateFlow<ConfigRecord> configRecordFlow;
    private MutableStateFlow<String> deviceIdFlow;
    private MutableStateFlow<LocationQuery> actionFlow;
    private MutableStateFlow<String> readyFlow;
    private MutableStateFlow<Integer> activeFlow;
    private MutableStateFlow<Boolean> authorizedFlow;
    private MutableStateFlow<String> tokenFlow;
    private MutableStateFlow<Integer> retryCountFlow;
    private MutableStateFlow<Boolean> progressFlow;
    private MutableStateFlow<Boolean> busyFlow;
    private MutableStateFlow<Boolean> scanningFlow;
    private MutableStateFlow<Boolean> visibleFlow;
    private MutableStateFlow<ApasLegacyNfcImagePosition> retryingFlow;
    private MutableStateFlow<Boolean> runningFlow;
    private MutableStateFlow<Boolean> completedFlow;
    private MutableStateFlow<CallbackHandler> secondaryConfigFlow;
    private MutableStateFlow<CallbackHandler> connectedFlow;
    private MutableStateFlow<Boolean> messageEventsFlow;
    private MutableStateFlow<PhoneInfoQuery> actionHandler;
    private MutableStateFlow<PosItem> deviceInfoFlow;
    private MutableStateFlow<AppOrientation> orientationFlow;
    private MutableStateFlow<Boolean> pendingFlow;
    private MutableStateFlow<Boolean> lockedFlow;
    /**
     * awaitDevice suspends on this until it is completed or the waiting coroutine is cancelled. If
     * it is never completed, callers wait indefinitely.
     */
    private CompletableDeferred<GarnoMexSession> deferredDevice;
    private boolean enabled;

    static {
        System.loadLibrary("sdkphonepos");
        Loader.l(1998701172);
    }

    @Override
    public Object awaitDevice(Continuation<? super GarnoMexSession> continuation) {
        // While the deferred is incomplete this returns COROUTINE_SUSPENDED, which is how a Java
        // method suspends under the Kotlin calling convention.
        return deferredDevice.await(continuation);
    }

    @Override
    public Object getFirstState(Continuation<? super PosItem> continuation) {
        // StateCollector is passed a null continuation because it serves only as the predicate for
        // first. z() is a StateFlow and never completes, so this waits until a matching value
        // appears rather than failing.
        return FlowKt.first(z(), new StateCollector(null), continuation);
    }

    private static native Object[] $sdkphonepos$B705a3d4e();

    private static native void $sdkphonepos$E705a3d4e(Object target, Object values);

    public PhoneSdkImpl() {
        // Initialisation is delegated to the native library.
        Object[] os = $sdkphonepos$B705a3d4e();
        // This takes the array from the first native call together with this instance, so the two
        // calls must stay paired and in this order.
        $sdkphonepos$E705a3d4e(this, os);
    }

    /**
     * Each override narrows the return type to its Mutable variant, which Java permits as a
     * covariant return.
     */
    @Override
    public native MutableStateFlow<Boolean> g();

    @Override
    public native MutableSharedFlow<Message> p();

    @Override
    public native MutableStateFlow<Store> n();

    @Override
    public native MutableStateFlow<String> b();

    @Override
    public native MutableStateFlow<DeviceSnapshot> w();

    /**
     * J, L and d0 are public accessors that PhoneSdkApi does not declare, so only code typed as
     * PhoneSdkImpl can reach them.
     */
    public final native MutableStateFlow<AppAttestationConfig> J();

    @Override
    public native MutableStateFlow<AuthenticTheme> c();

    public final native MutableStateFlow<CallbackHandler> L();

    @Override
    public native MutableStateFlow<LocationQuery> l();

    @Override
    public native MutableStateFlow<Integer> j();

    @Override
    public native MutableStateFlow<ConfigRecord> D();

    @Override
    public native MutableStateFlow<Boolean> B();

    @Override
    public native MutableStateFlow<Boolean> A();

    @Override
    public native MutableStateFlow<AppLanguage> m();

    @Override
    public native MutableStateFlow<ApasLegacyNfcImagePosition> q();

    @Override
    public native MutableStateFlow<PhoneInfoQuery> f();

    @Override
    public native MutableStateFlow<Boolean> d();

    @Override
    public native MutableStateFlow<CallbackHandler> k();

    @Override
    public native MutableStateFlow<AppOrientation> getOrientation();

    @Override
    public native MutableStateFlow<Boolean> t();

    @Override
    public native MutableStateFlow<SessionRecord> i();

    @Override
    public native MutableStateFlow<Boolean> x();

    @Override
    public native void a(boolean enabled);

    @Override
    public native MutableStateFlow<Boolean> e();

    @Override
    public native MutableStateFlow<Boolean> v();

    @Override
    public native MutableStateFlow<Boolean> o();

    /**
     * Returns a CompletableDeferred of the same type as deferredDevice, the one awaitDevice
     * suspends on.
     */
    public final native CompletableDeferred<GarnoMexSession> d0();

    @Override
    public native MutableSharedFlow<ErrorDescriptor> h();

    @Override
    public native MutableStateFlow<String> C();

    @Override
    public native MutableStateFlow<Boolean> y();

    @Override
    public native MutableStateFlow<Integer> s();

    @Override
    public native MutableStateFlow<PosItem> z();

    @Override
    public native MutableStateFlow<String> r();

    @Override
    public native MutableStateFlow<AppThemeConfig> a();

    /**
     * Unlike most members, this returns a plain boolean, not a flow.
     */
    @Override
    public native boolean u();
}
