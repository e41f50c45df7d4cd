/*
 * Checks the rule for running the local VPN from ZipsStatistics values, with plain JUnit and no
 * Robolectric. Each setStat stays in effect for the steps after it, so the assertions form one
 * sequence. With both features off the VPN is off; the content filter and the admin setting then
 * turn it on. The user's choice overrides the admin setting only while user control is on.
 */
package com.prinevia.zdetection.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Whether the SDK's local VPN should run, from its statistics. */
public class VpnUtilTest {

    @Test
    public void vpnRunsOnlyWithTheFeatureAndTheUsersOrAdminsChoice() {
        ZipsStatistics.setStat("STAT_PHISHING_FEATURE_ENABLED", false);
        ZipsStatistics.setStat("STAT_CONTENT_FILTER_ENABLED", false);
        assertFalse(VpnUtil.shouldBeRunning());

        ZipsStatistics.setStat("STAT_CONTENT_FILTER_ENABLED", true);
        // User control is on by default, and the user's choice defaults to the admin setting.
        ZipsStatistics.setStat("STAT_PHISHING_LOCAL_VPN", true);
        assertTrue(VpnUtil.shouldBeRunning());
        ZipsStatistics.setStat("STAT_VPN_USER_ENABLED", false);
        assertFalse(VpnUtil.shouldBeRunning());

        // Without user control only the admin setting counts.
        ZipsStatistics.setStat("STAT_PHISHING_LOCAL_VPN_USER_CONTROL", false);
        assertTrue(VpnUtil.shouldBeRunning());
        ZipsStatistics.setStat("STAT_PHISHING_LOCAL_VPN", false);
        assertFalse(VpnUtil.shouldBeRunning());
    }
}
