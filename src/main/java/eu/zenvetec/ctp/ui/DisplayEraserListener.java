/*
 * Shows a SecondaryDisplayPresentation on presentation-capable secondary displays and tracks each
 * one by display id, so they can all be dismissed together. Displays already present are covered
 * by showCcvLogoOnSecondaryDisplays, and displays added later reach onDisplayAdded through the
 * DisplayListener callbacks. Both paths go through showCcvLogoOnDisplay, which guards the shared
 * map with its monitor.
 */
package eu.zenvetec.ctp.ui;

import android.app.Activity;
import android.app.Presentation;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DisplayEraserListener implements DisplayManager.DisplayListener {

    private final DisplayManager displayManager;
    private final Logger logger;
    /**
     * Held weakly, so the listener does not keep the activity alive.
     */
    private final WeakReference<Activity> parentActivity;

    public DisplayEraserListener(@NonNull Activity activity) {
        displayManager = (DisplayManager) activity.getSystemService(Context.DISPLAY_SERVICE);
        logger = LoggerFactory.getLogger(getClass());
        parentActivity = new WeakReference<>(activity);
    }

    /**
     * Holds at most one presentation per display id, and also serves as the lock for every access
     * to itself.
     */
    private final Map<Integer, Presentation> activePresentations = new HashMap<>();

    private void showCcvLogoOnDisplay(Display display) {
        synchronized (activePresentations) {
            logger.debug("Show CCV logo on display {}", display.getDisplayId());

            // An existing presentation for the same display is dismissed before being replaced, so
            // repeated calls never stack dialogs.
            Presentation presentation = activePresentations.get(display.getDisplayId());
            if (presentation != null) {
                presentation.dismiss();
            }

            presentation = new SecondaryDisplayPresentation(parentActivity.get(), display);
            presentation.show();
            activePresentations.put(display.getDisplayId(), presentation);
        }
    }

    public void dismissAllPresentations() {
        synchronized (activePresentations) {
            logger.debug("Dismiss all {} active presentations", activePresentations.size());

            for (Presentation presentation : activePresentations.values()) {
                presentation.dismiss();
            }

            activePresentations.clear();
        }
    }

    @Override
    public void onDisplayAdded(int displayId) {
        final Display display = displayManager.getDisplay(displayId);
        logger.debug("Display {} added: {}", displayId, display);

        // Only displays flagged for presentations get one; getDisplay can return null if the
        // display is already gone.
        if(display != null && (display.getFlags() & Display.FLAG_PRESENTATION) != 0) {
            showCcvLogoOnDisplay(display);
        }
    }

    @Override
    public void onDisplayChanged(int displayId) {
        logger.debug("Display {} changed", displayId);
    }

    @Override
    public void onDisplayRemoved(int displayId) {
        // Only logs; the entry for this display stays in the map until dismissAllPresentations
        // runs.
        logger.debug("Display {} removed", displayId);
    }

    public void showCcvLogoOnSecondaryDisplays() {
        final Display[] displays = displayManager.getDisplays(DisplayManager.DISPLAY_CATEGORY_PRESENTATION);
        for (Display display : displays) {
            showCcvLogoOnDisplay(display);
        }
    }
}
