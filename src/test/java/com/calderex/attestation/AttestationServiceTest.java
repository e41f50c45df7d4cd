/*
 * Under Robolectric at API 35, requires the manifest to declare AttestationService. It also
 * requires that creating that service or a KeyAttestationCheck throws UnsatisfiedLinkError with a
 * message naming sdkphonepos.
 */
package com.calderex.attestation;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import app.crypto.ClientConfig;
import attestation.KeyAttestationCheck;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The attestation service, declared in the manifest, and an attestation check: each ends where its
 * class loads the native library sdkphonepos, which is not here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AttestationServiceTest {

    @Test
    public void serviceAndCheckEndAtTheNativeLibrary() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        // getServiceInfo throws NameNotFoundException when the manifest lacks the service, which
        // fails the test through throws Exception; the returned info is not needed.
        app.getPackageManager().getServiceInfo(new ComponentName(app, AttestationService.class), 0);

        // Class initialisation and onCreate both happen inside the lambda, so an error from either
        // satisfies assertThrows.
        UnsatisfiedLinkError service = assertThrows(UnsatisfiedLinkError.class,
                () -> Robolectric.buildService(AttestationService.class).create());
        // The JVM's message for a library it cannot find begins "no <name> ", so this prefix pins
        // which library failed.
        assertTrue(service.getMessage().startsWith("no sdkphonepos "));
        // The check fails in its constructor, so none of its methods is ever reached.
        UnsatisfiedLinkError check = assertThrows(UnsatisfiedLinkError.class,
                () -> new KeyAttestationCheck(new ClientConfig()));
        assertTrue(check.getMessage().startsWith("no sdkphonepos "));
    }
}
