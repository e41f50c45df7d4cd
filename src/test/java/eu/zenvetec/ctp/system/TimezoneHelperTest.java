/*
 * The helper's list of city time zones must include Europe/Berlin and UTC, and TimezoneSetter must
 * refuse to set a zone, returning false even for one on that list.
 */
package eu.zenvetec.ctp.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimezoneHelperTest {

    @Test
    public void supportedTimezonesComeFromTheResourceAndSettingIsRefused() {
        TimezoneHelper helper = new TimezoneHelper(ApplicationProvider.getApplicationContext());
        List<String> zones = Arrays.asList(helper.getSupportedTimezonesByCity());
        assertTrue(zones.toString(), zones.contains("Europe/Berlin") && zones.contains("UTC"));
        // Berlin is on the supported list, so false here means a refusal, not an unknown zone.
        assertEquals(false, TimezoneSetter.setTimezone(helper, "Europe/Berlin"));
    }
}
