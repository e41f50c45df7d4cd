/*
 * Exposes device-state registration and update, along with string and error helpers, as a Java
 * shell whose behaviour is in the native library that the static block loads. The constructor
 * passes its arguments to a native builder, which returns a state array. It then hands that array
 * and the new instance to a second native call, which fills the private fields. Each public static
 * method forwards to one private native overload. The private static factories create the
 * callbacks and functions that the native side requests by name when it needs Java objects.
 */
package com.calderex.securitymodule;

import android.content.Context;

import com.fingerprintjs.android.fingerprint.DeviceIdResult;
import com.calderex.backend.services.api.models.AttestationProviderInfo;
import com.calderex.backend.services.api.models.security.request.AppDeviceStateRegistrationRequest;
import com.calderex.backend.services.api.models.security.response.AppDeviceStateRegistrationResponse;
import com.calderex.backend.services.api.models.security.response.AppDeviceStateUpdateResponse;
import com.calderex.securitymodule.config.ConnectionConfiguration;
import com.calderex.securitymodule.keystore.implementation.SecureStorageItemInternal;
import com.calderex.securitymodule.keystore.implementation.SecureStorageService;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.function.BiFunction;
import java.util.function.Function;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import retrofit2.Response;

import rub.a.k50;

import calderex_security_module.Loader;

public final class DeviceInfoService {

    static {
        // Loading the library here lets the native methods of this class resolve, and the static
        // block runs once, before the first constructor or static call.
        System.loadLibrary("calderex_security_module");
        Loader.l(1841661243);
    }

    /**
     * Receives every constructor argument in the order the constructor passes them, so its
     * parameter list and the call below must stay in step.
     */
    private static native java.lang.Object[] $calderex_security_module$B07ebda57(ConnectionConfiguration config, m.d.a client, SecureStorageService storage, boolean enableFingerprinting);
    private static native void $calderex_security_module$E07ebda57(Object self, Object state);
    private static native String a(String input);
    private static native String b(String base64);
    private static native String c(String input);
    private static native String d(String input);
    private static native String a(String left, String base64);
    /**
     * The name a is overloaded by parameter type, so the binding depends on each signature, and
     * changing a parameter type changes which native symbol is looked up.
     */
    private native java.util.concurrent.CompletionStage a(com.calderex.backend.services.api.models.security.request.AppDeviceStateRegistrationRequest request);
    private static native String a(Throwable error);
    private static native String b(Throwable error);
    private static native kotlin.Unit a(java.util.concurrent.CompletableFuture future, String value);
    private static native kotlin.Unit a(java.util.concurrent.CompletableFuture future, DeviceIdResult deviceIdResult);
    private native com.calderex.backend.services.api.models.security.request.AppDeviceStateRegistrationRequest a(com.calderex.backend.services.api.models.AttestationProviderInfo attestation, String encodedCompact);

    // Fields are read and written by the native library by name
    private boolean b;
    private SecureStorageService<SecureStorageItemInternal> c;
    private m.a.c a;

    // Callback factories invoked from the native library
    private static Function1 $calderex_security_module$C0179f5f4(CompletableFuture future) {
        // This factory and the next differ only in the second k50 argument: 1 here, 0 below.
        return new k50(future, 1);
    }

    private static Function1 $calderex_security_module$Cd8d346f1(CompletableFuture future) {
        return new k50(future, 0);
    }

    private static BiFunction<String, String, String> $calderex_security_module$Cfede6974() {
        // Adapts the static two-string native a to a BiFunction so native code can pass it where a
        // BiFunction is expected.
        return (s, s1) -> a(s, s1);
    }

    private static Function $calderex_security_module$Cd08f19f2() {
        // The six factories from here on each return a new c, told apart only by the integer
        // argument 1 to 6.
        return new c(1);
    }

    private static Function $calderex_security_module$C0cbcaebc() {
        return new c(2);
    }

    private static Function $calderex_security_module$C0c91f3da() {
        return new c(3);
    }

    private static Function $calderex_security_module$Ccf3c717b() {
        return new c(4);
    }

    private static Function $calderex_security_module$C0e1de313() {
        return new c(5);
    }

    private static Function $calderex_security_module$C0e013fb2() {
        return new c(6);
    }

    private static Function $calderex_security_module$C1501f492(DeviceInfoService self) {
        // Captures this service so the returned Function can reach the instance later.
        return new f(self, 2);
    }

    private static Function $calderex_security_module$C38bb3723(DeviceInfoService self, AttestationProviderInfo attestation) {
        // Captures both this service and the attestation info, so the Function keeps them after
        // this call returns.
        return new b(self, attestation, 1);
    }

    /**
     * Holds no Java logic, so the result is whatever native d returns for the input.
     */
    public static String hash(String plain) {
        return d(plain);
    }

    public static String encode(String plain) {
        return c(plain);
    }

    public static String decode(String encoded) {
        return b(encoded);
    }

    /**
     * Construction has two phases. The native builder runs first on the raw arguments, and only
     * then is this instance handed to native code to take the state, so no field is set before the
     * second call.
     */
    public DeviceInfoService(final ConnectionConfiguration config, final m.d.a client, final SecureStorageService storageService, final boolean enableFingerprinting) {
        java.lang.Object[] state = $calderex_security_module$B07ebda57(config, client, storageService, enableFingerprinting);
        $calderex_security_module$E07ebda57(this, state);
    }

    /**
     * The instance is passed explicitly so callers can reach the private native a, and a null self
     * throws NullPointerException before any native code runs.
     */
    public static CompletionStage sendRegistration(final DeviceInfoService self, final AppDeviceStateRegistrationRequest request) {
        return self.a(request);
    }

    public static AppDeviceStateRegistrationRequest buildRegistrationRequest(final DeviceInfoService self, final AttestationProviderInfo attestation, final String encodedCompact) {
        return self.a(attestation, encodedCompact);
    }

    public static String errorCode(final Throwable error) {
        return a(error);
    }

    public static String describeError(final Throwable error) {
        return b(error);
    }

    public static String normalize(final String plain) {
        return a(plain);
    }

    /**
     * Returns kotlin Unit so the method fits Kotlin function types that expect a Unit result.
     */
    public static Unit completeWithString(final CompletableFuture future, final String value) {
        return a(future, value);
    }

    public static Unit completeWithDeviceId(final CompletableFuture future, final DeviceIdResult deviceIdResult) {
        return a(future, deviceIdResult);
    }

    /**
     * The future carries the raw retrofit Response, so a completed future can still hold a
     * non-success HTTP status.
     */
    public final native CompletableFuture<Response<AppDeviceStateRegistrationResponse>> collectAndRegisterDeviceFirstTime(final Context context, final AttestationProviderInfo attestation);
    public final native CompletableFuture<Response<AppDeviceStateUpdateResponse>> collectAndUpdateDeviceInfo(final AttestationProviderInfo attestation);
}
