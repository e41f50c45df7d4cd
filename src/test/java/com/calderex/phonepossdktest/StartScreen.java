/*
 * Opens one activity under Robolectric and prints a text dump of its view tree. open starts
 * StandIns and binds the terminal helper for the app's own package before the activity is built.
 * It then reads the class name from the system property that Start sets, and it always stops
 * StandIns afterwards, even when loading or building fails. print walks the decor view depth
 * first, so texts appear in layout order.
 */
package com.calderex.phonepossdktest;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Run by {@link Start}: opens one activity of the app under Robolectric and prints its view texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreen {

    /**
     * Set by Start from its first argument and read by open; when it is unset, the ECR mock
     * activity is opened.
     */
    static final String ACTIVITY_PROPERTY = "start.activity";

    @Test
    public void open() throws Exception {
        StandIns.start();
        StandIns.bindTerminalHelper(org.robolectric.RuntimeEnvironment.getApplication().getPackageName());
        try {
            String name = System.getProperty(ACTIVITY_PROPERTY, "com.calderex.phonepossdktest.ths.EcrMockActivity");
            // A name that is not found, or that is not an Activity subclass, throws here, which
            // fails the test and makes Start exit with 1.
            Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type).setup().get();
            // Runs the tasks that setup posted to the main looper, so the dump shows the views as
            // they stand afterwards.
            ShadowLooper.idleMainLooper();
            System.out.println("== " + activity.getTitle() + " (" + name + ")");
            print(activity.getWindow().getDecorView());
        } finally {
            StandIns.stop();
        }
    }

    /** Prints each text view's text (buttons included), and an edit field's hint when it is empty. */
    static void print(View view) {
        if (view instanceof TextView text && view.getVisibility() == View.VISIBLE) {
            // An empty text falls back to the hint, and a view whose text and hint are both empty
            // or null prints nothing.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println(view.getClass().getSimpleName() + ": " + shown);
            }
        }
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
