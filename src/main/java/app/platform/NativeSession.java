/*
 * Bundles seven collaborators (the phone SDK API, GarnoMex session, payment SDK, API client,
 * device info collector, security gate and position tracker) in a final class whose behaviour
 * lives in the sdkphonepos native library. The static block loads that library before any native
 * method can be bound. Construction takes two native steps: one turns the arguments into an Object
 * array, and the other applies that array to the new instance. Every method other than the
 * constructor is native, equals, hashCode and toString included, so the Java side holds only
 * signatures and field storage.
 */
package app.platform;

import bridge.PaymentSdk;

import com.calderex.sdkphonepos.GarnoMexSession;

import app.garnomex.data.PhoneSdkApi;

import app.garnomex.SecurityGate;

import app.position.PositionTracker;

import app.secure.DeviceInfoCollector;

import sdkphonepos.Loader;

import app.tls.ApiClient;

public final class NativeSession {
    public static int stability = 8;
    /**
     * No Java code assigns these seven fields, so their values reach the instance only through the
     * native calls in the constructor.
     */
    private PhoneSdkApi engine;
    private GarnoMexSession device;
    private PaymentSdk environment;
    private ApiClient sensor;
    private DeviceInfoCollector probe;
    private SecurityGate monitor;
    private PositionTracker profile;

    static {
        // If the library cannot be loaded, class initialization fails, and no instance can be
        // created and no native method called.
        System.loadLibrary("sdkphonepos");
        Loader.l(-941659820);
    }

    /**
     * Takes the constructor's seven arguments in the same order and returns the array that the
     * constructor passes unchanged as state.
     */
    private static native Object[] $sdkphonepos$B295f26de(PhoneSdkApi engine, GarnoMexSession device,
            PaymentSdk environment, ApiClient sensor, DeviceInfoCollector probe, SecurityGate monitor,
            PositionTracker profile);

    private static native void $sdkphonepos$E295f26de(Object target, Object state);

    public NativeSession(PhoneSdkApi engine, GarnoMexSession device, PaymentSdk environment, ApiClient sensor,
            DeviceInfoCollector probe, SecurityGate monitor, PositionTracker profile) {
        // The field values are prepared and assigned by native code
        Object[] state = $sdkphonepos$B295f26de(engine, device, environment, sensor, probe, monitor, profile);
        // This call depends on the array returned by the first call, so the two must stay in this
        // order; if the first call throws, construction stops before this point.
        $sdkphonepos$E295f26de(this, state);
    }

    public static native NativeSession a(NativeSession session, PhoneSdkApi engine, GarnoMexSession device,
            PaymentSdk environment, ApiClient sensor, DeviceInfoCollector probe, SecurityGate monitor,
            PositionTracker profile, int mask, Object marker);

    public final native PhoneSdkApi a();

    public final native NativeSession a(PhoneSdkApi engine, GarnoMexSession device, PaymentSdk environment,
            ApiClient sensor, DeviceInfoCollector probe, SecurityGate monitor, PositionTracker profile);

    public final native GarnoMexSession b();

    public final native PaymentSdk c();

    public final native ApiClient d();

    public final native DeviceInfoCollector e();

    /**
     * Because equals and hashCode are both native, any change to one must keep it consistent with
     * the other for hash-based collections.
     */
    @Override
    public native boolean equals(Object other);

    public final native SecurityGate f();

    public final native PositionTracker g();

    public final native PositionTracker h();

    @Override
    public native int hashCode();

    public final native ApiClient i();

    public final native DeviceInfoCollector j();

    public final native PaymentSdk k();

    public final native PhoneSdkApi l();

    public final native SecurityGate m();

    public final native GarnoMexSession n();

    @Override
    public native String toString();
}
