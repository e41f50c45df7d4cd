/*
 * Opens DeviceUsabilityActivity under Robolectric and compares the text each check button writes
 * to uResultText with what this environment reports. The expected values are RootBeer's own
 * results, no NFC adapter, SDK level 35, and false for both Play services and power saving.
 */
package com.calderex.phonepossdktest;

import static org.junit.Assert.assertEquals;

import android.os.Build;
import android.widget.TextView;

import com.scottyab.rootbeer.RootBeer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceUsabilityActivityTest {

    private DeviceUsabilityActivity activity;

    @Before
    public void openScreen() {
        activity = Robolectric.buildActivity(DeviceUsabilityActivity.class).setup().get();
    }

    private String press(int buttonId) {
        activity.findViewById(buttonId).performClick();
        // The result is read straight after the click without idling, so each check must write its
        // text during the click.
        return ((TextView) activity.findViewById(R.id.uResultText)).getText().toString();
    }

    @Test
    public void rootCheckReportsWhatRootBeerFinds() {
        // RootBeer runs in the test too, so the expected text matches whatever the host reports.
        RootBeer rootBeer = new RootBeer(activity);
        assertEquals("rootbeer has 2 main checks  and here are results, \n check:isRooted = " + rootBeer.isRooted()
                + "\n check:isRootedWithBusyBox = " + rootBeer.isRootedWithBusyBoxCheck(), press(R.id.uRootCheck));
    }

    @Test
    public void nfcCheckWithoutAdapterReportsNotPresent() {
        assertEquals("NFC is not present on the phone", press(R.id.uNfcCheck));
    }

    @Test
    public void versionCheckShowsPatchLevelAndSdk() {
        // The patch level is read from Build, so the expectation follows the running environment.
        assertEquals("patch level = " + Build.VERSION.SECURITY_PATCH + "\nand osVersion int = 35", press(R.id.uAndroidVersion));
    }

    @Test
    public void playServicesAndPowerSavingChecksReportTheHost() {
        assertEquals("safetynet feature is part of google play services. checking if google play services are available. result = false",
                press(R.id.uPlayServicesCheck));
        assertEquals("power saving mode on = false", press(R.id.uPowerSavingCheck));
    }
}
