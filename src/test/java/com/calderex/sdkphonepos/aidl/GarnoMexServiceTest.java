package com.calderex.sdkphonepos.aidl;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.AppComponentFactory;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;

import androidx.test.core.app.ApplicationProvider;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GarnoMexServiceTest {

    /**
     * A bind makes Android create the service the manifest declares through the app's component
     * factory; its class loads the native library first, which is not here.
     */
    @Test
    public void bindEndsAtTheMissingNativeLibrary() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        ComponentName name = new ComponentName(app, "com.calderex.sdkphonepos.aidl.GarnoMexService");
        ServiceInfo info = app.getPackageManager().getServiceInfo(name, 0);
        assertTrue(info.exported);

        // An Error thrown by a static initializer reaches the caller unwrapped.
        UnsatisfiedLinkError e = assertThrows(UnsatisfiedLinkError.class,
                () -> new AppComponentFactory().instantiateService(app.getClassLoader(), info.name, new Intent().setComponent(name)));
        assertTrue(e.getMessage().startsWith("no sdkphonepos "));
        assertTrue(Arrays.stream(e.getStackTrace()).anyMatch(frame ->
                frame.getClassName().equals(info.name) && frame.getMethodName().equals("<clinit>")));
    }
}
