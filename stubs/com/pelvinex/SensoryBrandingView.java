// Stand-in for the card brand's sensory-branding SDK (com.pelvinex, not served): only the members the engine calls.
package com.pelvinex;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The branding animation view: it fills itself with its backdrop colour and reports the end of
 * the animation (null: no error) after {@link #ANIMATION_MILLIS} on the UI thread.
 */
public class SensoryBrandingView extends FrameLayout {

    public static final long ANIMATION_MILLIS = 1500;

    private String languageCode = "en";
    private boolean hapticEnabled;
    private boolean soundEnabled;
    private CheckmarkMode checkmarkMode = CheckmarkMode.NONE;

    public SensoryBrandingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBackdropColor(int color) {
        setBackgroundColor(color);
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setHapticEnabled(boolean hapticEnabled) {
        this.hapticEnabled = hapticEnabled;
    }

    public void setSoundEnabled(boolean soundEnabled) {
        this.soundEnabled = soundEnabled;
    }

    public void setCheckmarkMode(CheckmarkMode checkmarkMode) {
        this.checkmarkMode = checkmarkMode;
    }

    public void animate(Function1<? super Error, Unit> completion) {
        if (hapticEnabled) {
            performHapticFeedback(android.view.HapticFeedbackConstants.CONFIRM);
        }
        postDelayed(() -> completion.invoke(null), ANIMATION_MILLIS);
    }
}
