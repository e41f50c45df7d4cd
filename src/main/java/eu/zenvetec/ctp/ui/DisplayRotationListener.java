/*
 * Tracks the rotation of the activity's display and, when a display change brings a rotation other
 * than the recorded one, asks the content view to have its window insets dispatched again. If
 * start is never called, the recorded rotation stays -1, so the first change event with a readable
 * display counts as a rotation. After release, currentRotation returns -1 and every event returns
 * early.
 */
package eu.zenvetec.ctp.ui;

import android.app.Activity;
import android.hardware.display.DisplayManager;
import android.view.Display;
import android.view.View;

import androidx.core.view.ViewCompat;

import eu.zenvetec.ctp.common.CommonIds;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Watches the rotation of the SCM activity's display and lets the content apply the system bar
 * insets again after a rotation.
 */
public class DisplayRotationListener implements DisplayManager.DisplayListener {

    private final Logger logger = LoggerFactory.getLogger(DisplayRotationListener.class);
    private Activity activity;
    /**
     * -1 stands for no reading yet, or no activity or display to read from.
     */
    private int rotation = -1;

    public DisplayRotationListener(Activity activity) {
        this.activity = activity;
    }

    /**
     * The HTML view of the activity, or null when the activity shows the classic layout.
     */
    public static View getHtmlView(Activity activity) {
        return activity.findViewById(CommonIds.HTML_HANDLER_ID);
    }

    /**
     * Takes the current rotation as the starting point.
     */
    public void start() {
        rotation = currentRotation();
    }

    /**
     * Drops the activity; later display events are ignored.
     */
    public void release() {
        activity = null;
    }

    private int currentRotation() {
        // The window manager's display is read whatever displayId the event names, so events for
        // other displays only pass if this display's rotation has also changed.
        Display display = activity == null ? null : activity.getWindowManager().getDefaultDisplay();
        return display == null ? -1 : display.getRotation();
    }

    @Override
    public void onDisplayAdded(int displayId) {
    }

    @Override
    public void onDisplayRemoved(int displayId) {
    }

    @Override
    public void onDisplayChanged(int displayId) {
        int newRotation = currentRotation();
        // Events after release stop here, as do display changes that keep the rotation; e.g. 0 ->
        // 0 is dropped, 0 -> 1 goes on.
        if (activity == null || newRotation == rotation) {
            return;
        }
        logger.debug("display {} rotation {} -> {}", displayId, rotation, newRotation);
        rotation = newRotation;
        // The new rotation is already recorded even when no content view exists yet, so a later
        // event with that same rotation will not reapply the insets.
        View content = activity.findViewById(android.R.id.content);
        if (content != null) {
            ViewCompat.requestApplyInsets(content);
        }
    }
}
