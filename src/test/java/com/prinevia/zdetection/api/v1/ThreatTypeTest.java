/*
 * Checks that threat types resolve by number and that their response text comes from the threat
 * response manager. A known number yields its constant, while an unknown one yields an instance
 * named by the number, and the same instance comes back on the next lookup. Until an entry is put
 * for 39 the description is the manager's default, and the entry then replaces it.
 */
package com.prinevia.zdetection.api.v1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.prinevia.ThreatResponseManager;
import com.prinevia.zdetection.internal.ZDetectionInternal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Threat types by value, and their response text from the SDK's response table. */
@RunWith(RobolectricTestRunner.class)
public class ThreatTypeTest {

    @Test
    public void knownAndUnknownValuesAndTheirResponses() {
        assertSame(ThreatType.DEVICE_ROOTED, ThreatType.getThreatType(39));
        ThreatType unknown = ThreatType.getThreatType(101);
        assertEquals("101", unknown.name());
        assertSame(unknown, ThreatType.getThreatType(101));

        Context context = ApplicationProvider.getApplicationContext();
        // No threat is configured: the default description.
        assertEquals(ThreatResponseManager.DEFAULT_DESCRIPTION, ThreatType.DEVICE_ROOTED.describeResponse(context));
        ZDetectionInternal.getThreatResponseManager().putEntry(39, "Rooted device: payments are blocked");
        assertEquals("Rooted device: payments are blocked", ThreatType.DEVICE_ROOTED.describeResponse(context));
    }
}
