/*
 * When a display flagged for presentation is added, DisplayEraserListener must show a
 * SecondaryDisplayPresentation on that display with its text view, and dismissAllPresentations
 * must hide it. The test adds the display through ShadowDisplayManager, sets the flag and then
 * calls onDisplayAdded itself.
 */
package eu.zenvetec.ctp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.hardware.display.DisplayManager;
import android.view.Display;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplayManager;

@RunWith(RobolectricTestRunner.class)
public class DisplayEraserListenerTest {

    @Test
    public void addedPresentationDisplayShowsTheEraser() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DisplayEraserListener eraser = new DisplayEraserListener(activity);
        DisplayManager displayManager = activity.getSystemService(DisplayManager.class);
        // A null handler delivers callbacks on the calling thread's looper.
        displayManager.registerDisplayListener(eraser, null);

        // The qualifier string sets the new display's size.
        int id = ShadowDisplayManager.addDisplay("w1920dp-h1080dp");
        Display display = displayManager.getDisplay(id);
        // The flag is set only after the display exists, so the explicit onDisplayAdded call below
        // is the one that sees it as a presentation display.
        org.robolectric.Shadows.shadowOf(display).setFlags(Display.FLAG_PRESENTATION);
        eraser.onDisplayAdded(id);

        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof SecondaryDisplayPresentation);
        assertTrue(shown.isShowing());
        // The presentation must be on the added display, not the default one.
        assertEquals(id, ((SecondaryDisplayPresentation) shown).getDisplay().getDisplayId());
        TextView text = shown.findViewById(eu.zenvetec.ctp.common.R.id.secondary_display_text);
        assertNotNull(text);

        eraser.dismissAllPresentations();
        // Dismissal must hide the very dialog that was shown.
        assertTrue(!shown.isShowing());
    }
}
