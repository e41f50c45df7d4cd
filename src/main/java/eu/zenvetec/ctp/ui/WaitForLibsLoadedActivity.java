/*
 * Shows a waiting screen while native libraries load, polling on a background thread started in
 * each onStart. Each poll waits up to 250 ms; once loading succeeds, the thread posts a launch of
 * the orientation-specific SCM activity to the UI thread, and this task finishes. onStop sets the
 * stop flag, which the thread checks after each failed wait, and closes the task.
 */
package eu.zenvetec.ctp.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import eu.zenvetec.ctp.AppAnchorBase;
import eu.zenvetec.ctp.common.CommonLayouts;

import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WaitForLibsLoadedActivity extends AppCompatActivity {

    private Logger log;
    /**
     * Written on the UI thread and read by the polling thread, hence volatile.
     */
    private volatile boolean stopRequested = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(CommonLayouts.WAIT_LIBS_LAYOUT);
        log = LoggerFactory.getLogger(WaitForLibsLoadedActivity.class);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Cleared so that a thread started after an earlier stop keeps polling.
        stopRequested = false;
        Thread waitForLib = new Thread(this::waitForLibsLoaded, "WaitForLibsThread");
        waitForLib.start();
    }

    private void waitForLibsLoaded() {
        while(!AppAnchorBase.getInstance().waitUntilNativeLibsLoaded(250, TimeUnit.MILLISECONDS)) {
            if (this.stopRequested) {
                log.info("stopRequested while waiting for libs loaded");
                return;
            }
        }
        log.info("Libs are loaded now, return to Scm Activity");
        runOnUiThread(this::launchScmActivity);
    }

    private void launchScmActivity() {
        Intent intent = new Intent(this, UnifiedScmActivityPortrait.getOrientationActivityClass(this));
        startActivity(intent);
        finishAndRemoveTask();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.stopRequested = true;
        finishAndRemoveTask();
    }
}
