/*
 * Checks that constructing the security-module facade and calling the device-info hash both end
 * where the security-module native library fails to load, using the shared cause-chain check. The
 * AssertionError from fail is caught too, but it names no library, so the check rethrows it.
 */
package com.calderex.securitymodule;

import static com.calderex.possupport.SupportComponentsTest.assertEndsAtNativeLibrary;
import static org.junit.Assert.fail;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.calderex.securitymodule.config.Configuration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The security-module facade and the device-info service run into calderex_security_module. */
@RunWith(RobolectricTestRunner.class)
public class SecurityModuleTest {

    @Test
    public void facadeAndDeviceInfoServiceReachTheSecurityModuleLibrary() {
        Context context = ApplicationProvider.getApplicationContext();
        try {
            // The cast picks the constructor overload that takes a Configuration; null is enough
            // because the run is expected to stop at loading the library.
            new SecurityModuleFacade((Configuration) null, context);
            fail("the facade is native");
        } catch (Throwable expected) {
            assertEndsAtNativeLibrary(expected, "calderex_security_module");
        }
        try {
            DeviceInfoService.hash("device");
            fail("the device-info service is native");
        } catch (Throwable expected) {
            assertEndsAtNativeLibrary(expected, "calderex_security_module");
        }
    }
}
