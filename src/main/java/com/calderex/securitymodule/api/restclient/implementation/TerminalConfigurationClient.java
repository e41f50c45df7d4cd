/*
 * Wraps the two terminal lookup calls, one by merchant and one by device, so each returns a
 * WrappedCall. It uses the same two-step native construction as the personalization client. The
 * builder's array supplies the base client and storage to the superclass at indices 2 and 3 before
 * native code fills field c.
 */
package com.calderex.securitymodule.api.restclient.implementation;

import com.calderex.backend.services.api.models.security.request.AppTerminalDeviceLookupRequest;
import com.calderex.backend.services.api.models.security.request.AppTerminalMerchantLookupRequest;
import com.calderex.backend.services.api.models.security.response.AppTerminalLookupResponse;
import com.calderex.securitymodule.config.ConnectionConfiguration;
import com.calderex.securitymodule.keystore.implementation.SecureStorageService;

import java.util.function.Supplier;

import m.a.a;
import m.b.d;

import retrofit2.Call;

import rub.a.vo2;

import calderex_security_module.Loader;

public final class TerminalConfigurationClient extends a {

    static {
        System.loadLibrary("calderex_security_module");
        Loader.l(1749914875);
    }

    private static native java.lang.Object[] $calderex_security_module$B72e0734d(ConnectionConfiguration configuration, m.d.a baseClient, m.e.d storage);
    private static native void $calderex_security_module$E72e0734d(Object self, Object state);
    private native WrappedCall a(Call call);
    private native WrappedCall b(Call call);

    // Read and written by the native library by name
    private d c;

    // Supplier factories invoked from the native library
    private static Supplier $calderex_security_module$C277aeab8(TerminalConfigurationClient self, Call call) {
        return new vo2(self, call, 0);
    }

    private static Supplier $calderex_security_module$C276c5ed8(TerminalConfigurationClient self, Call call) {
        return new vo2(self, call, 1);
    }

    public TerminalConfigurationClient(final ConnectionConfiguration configuration, final m.d.a baseClient, final m.e.d storage) {
        // The native builder runs inside this(...), so it finishes before any superclass
        // constructor code.
        this($calderex_security_module$B72e0734d(configuration, baseClient, storage));
    }

    // The native state array carries the superclass arguments at indices 2 and 3
    private TerminalConfigurationClient(final Object[] state) {
        // Index 3 is cast to SecureStorageService, and a value of another type ends construction
        // with ClassCastException.
        super((m.d.a) state[2], (SecureStorageService) state[3]);
        $calderex_security_module$E72e0734d(this, state);
    }

    /**
     * Merchant lookups go through native b and device lookups through native a, the reverse of
     * declaration order.
     */
    public static WrappedCall wrapMerchantLookupCall(TerminalConfigurationClient self, Call call) {
        return self.b(call);
    }

    public static WrappedCall wrapDeviceLookupCall(TerminalConfigurationClient self, Call call) {
        return self.a(call);
    }

    /**
     * Overloaded on request type, and the compiler picks one by the argument's static type, so a
     * null literal needs a cast to compile.
     */
    public final native WrappedCall<AppTerminalLookupResponse> lookupTerminalId(AppTerminalMerchantLookupRequest request);
    public final native WrappedCall<AppTerminalLookupResponse> lookupTerminalId(AppTerminalDeviceLookupRequest request);
}
