/*
 * Serves as the entry point that builds and hands out the module's services, with its work done in
 * the native library. The static block loads the library and then runs a native class initializer.
 * Construction takes the same two native steps as the other classes here: it builds a state array
 * from the configuration and context, then applies that array to the new instance. The init
 * methods and getters are native as well.
 */
package com.calderex.securitymodule;

import android.content.Context;

import com.calderex.backend.services.api.models.AttestationProviderInfo;
import com.calderex.backend.services.api.models.security.enums.AppKeyPurpose;
import com.calderex.securitymodule.api.restclient.implementation.PersonalizationClient;
import com.calderex.securitymodule.api.restclient.implementation.TerminalConfigurationClient;
import com.calderex.securitymodule.config.Configuration;
import com.calderex.securitymodule.keystore.implementation.SecureStorageItemApp;
import com.calderex.securitymodule.keystore.implementation.SecureStorageItemInternal;
import com.calderex.securitymodule.keystore.implementation.SecureStorageService;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;
import java.util.function.Predicate;

import m.e.d;

import calderex_security_module.Loader;

public final class SecurityModuleFacade {

    static {
        System.loadLibrary("calderex_security_module");
        Loader.l(-1776872525);
        // Called last in the static block, after the library is loaded and Loader.l has run.
        $calderex_security_module$COI();
    }

    private static native void $calderex_security_module$COI();
    private static native java.lang.Object[] $calderex_security_module$B342599e6(Configuration configuration, Context context);
    private static native void $calderex_security_module$E342599e6(Object self, Object state);
    private static native void a(Void unused);

    // Fields are read and written by the native library by name
    private static final List<AppKeyPurpose> f = null;
    private Configuration e;
    private m.e.b a;
    private a b;
    private d<SecureStorageItemInternal> c;
    private d<SecureStorageItemApp> d;

    // Callback factories invoked from the native library
    private static Consumer<Void> $calderex_security_module$C3880ee85() {
        // Wraps the static native a so native code receives a Consumer<Void>.
        return unused -> a(unused);
    }

    private static Predicate<AppKeyPurpose> $calderex_security_module$Ca41cded0(SecurityModuleFacade self) {
        // Binds the predicate to this facade, so each test calls this instance's native a with the
        // purpose.
        return purpose -> self.a(purpose);
    }

    public SecurityModuleFacade(final Configuration configuration, final Context context) {
        java.lang.Object[] state = $calderex_security_module$B342599e6(configuration, context);
        // No field is set until this call, so the instance is unusable if the builder above
        // throws.
        $calderex_security_module$E342599e6(this, state);
    }

    private native boolean a(final AppKeyPurpose purpose);
    /**
     * Static, so a reset can run without a facade instance.
     */
    public static native void reset(ResetType resetType, Context context);
    public final native CompletableFuture<Void> init(final Context context, final AttestationProviderInfo attestation);
    public final native CompletableFuture<Void> forceInit(final Context context, final boolean force, final AttestationProviderInfo attestation);
    public final native SecureStorageService<SecureStorageItemApp> getSecureStorageServiceInternal();
    public final native DeviceInfoService getDeviceInfoService();
    public final native PersonalizationClient getPersonalizationClient();
    public final native TerminalConfigurationClient getTerminalConfigurationClient();
    public final native Optional<String> getDeviceId();
}
