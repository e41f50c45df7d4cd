/*
 * Drives the CCV service starter under Robolectric. setUp edits the starter's manifest receiver
 * entry to name the SCM communication service in its meta-data. A restart broadcast must then make
 * the starter extract files through the SCM channel, bound here to an in-process service, store an
 * extraction time and start four services; the test collects these by polling the main looper.
 * Further tests check the channel's window operating mode and that an upgrade marker file narrows
 * the services to start.
 */
package eu.zenvetec.ctp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import eu.zenvetec.ctp.system.IScmCommunicationChannel;
import eu.zenvetec.fusion.ScmCommunicationServiceImpl;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CcvServiceStarterTest {

    private Application app;

    /** The manifest's starter entry, with the SCM communication receiver named for extraction. */
    @Before
    public void setUp() throws Exception {
        // The starter's receiver info, fetched with its meta-data, is edited and then put back so
        // the package manager returns the edited entry.
        app = ApplicationProvider.getApplicationContext();
        ActivityInfo receiver = app.getPackageManager().getReceiverInfo(
                new ComponentName(app, CcvServiceStarter.class), PackageManager.GET_META_DATA);
        receiver.metaData.putString("eu.zenvetec.ctp.ScmCommReceiver", ScmCommunicationServiceImpl.class.getName());
        // Without this, the change to the copied ActivityInfo would stay invisible to code that
        // queries the package manager.
        shadowOf(app.getPackageManager()).addOrUpdateReceiver(receiver);
    }

    /**
     * Polls up to 100 rounds of 50 ms, about five seconds, until four started services are seen.
     * It runs main-looper tasks each round because starts may be queued there, and it returns
     * whatever it gathered so the assertions can print the list.
     */
    private List<String> startedServices() throws InterruptedException {
        List<String> started = new ArrayList<>();
        for (int i = 0; i < 100 && started.size() < 4; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next;
            // Drains every start intent queued since the last round.
            while ((next = shadowOf(app).getNextStartedService()) != null) {
                started.add(next.getComponent().getClassName());
            }
            Thread.sleep(50);
        }
        return started;
    }

    @Test
    public void restartBroadcastExtractsThroughTheScmChannelAndStartsTheServices() throws Exception {
        // The created service's binder is registered for its component, so a bindService to it in
        // the app connects to this instance.
        ScmCommunicationServiceImpl scm = Robolectric.buildService(ScmCommunicationServiceImpl.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, ScmCommunicationServiceImpl.class), scm.onBind(new Intent()));

        // the restart broadcast: the boot broadcast also reaches the SDK's boot receiver, whose run
        // ends at its native library
        app.sendBroadcast(new Intent("eu.zenvetec.ctp.RestartServices"));

        List<String> started = startedServices();
        assertTrue(started.toString(), started.contains(CcvCoreService.class.getName()));
        assertTrue(started.toString(), started.contains(ScmCommunicationServiceImpl.class.getName()));
        assertTrue(started.toString(), started.contains(ServiceShellForDm.class.getName()));
        assertTrue(started.toString(), started.contains(ServiceShellForScm.class.getName()));
        // Extraction must have created the ccv/scm directory under the app's files.
        assertTrue(new java.io.File(app.getFilesDir(), "ccv/scm").isDirectory());
        // The stored last-extraction time must equal this fixed value; 0 comes back only if
        // nothing was written.
        assertEquals(1797292800L, app.getSharedPreferences(app.getPackageName() + ".sharedprefs", 0)
                .getLong(CcvServiceStarterBase.lastExtractionTimeTag, 0));

        // startCommand with flags 0 and start id 1; the core service must then have posted a
        // foreground notification.
        CcvCoreService core = Robolectric.buildService(CcvCoreService.class).create().startCommand(0, 1).get();
        assertNotNull(shadowOf(core).getLastForegroundNotification());
    }

    @Test
    public void scmChannelReportsTheDisplayModeAsWindowOperatingMode() throws Exception {
        ScmCommunicationServiceImpl scm = Robolectric.buildService(ScmCommunicationServiceImpl.class).create().get();
        IScmCommunicationChannel channel = IScmCommunicationChannel.Stub.asInterface(scm.onBind(new Intent()));
        // Without a policy_control setting the mode is 1; with immersive.full=* it becomes 2.
        assertEquals(1, channel.getWindowOperatingMode());

        android.provider.Settings.Global.putString(app.getContentResolver(), "policy_control", "immersive.full=*");
        assertEquals(2, channel.getWindowOperatingMode());
    }

    @Test
    public void upgradeModeStartsOnlyDeviceManagementAndCore() throws Exception {
        // The ccv/dm/upgrade file is the marker that switches the filter into upgrade mode.
        new java.io.File(app.getFilesDir(), "ccv/dm").mkdirs();
        new java.io.File(app.getFilesDir(), "ccv/dm/upgrade").createNewFile();
        // Neither requested name survives, neither the SCM service nor the unknown class: in
        // upgrade mode the result is the device-management classes followed by CcvCoreService.
        List<Class<?>> services = CcvServiceStarterBase.filterServicesToStart(app,
                java.util.Arrays.asList(ScmCommunicationServiceImpl.class.getName(), "no.such.Service"), false,
                org.slf4j.LoggerFactory.getLogger(getClass()));
        List<Class<?>> expected = new ArrayList<>(DmServiceName.CLASS_NAME);
        expected.add(CcvCoreService.class);
        // List equality also checks order, so CcvCoreService must come last.
        assertEquals(expected, services);
    }
}
