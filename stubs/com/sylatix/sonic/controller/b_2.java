// Stand-in for the sonic-branding SDK's controller (com.sylatix.sonic, not served): only the members its callers use.
package com.sylatix.sonic.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import callbacks.SonicListener;

/**
 * Prepares the sonic branding (v), plays it on a view (r) and tells whether it plays (p). The
 * sound goes through the SDK's {@link SonicSoundController}; the animation of the stand-in is the
 * view being shown for {@link #ANIMATION_MILLIS}.
 */
public class b_2 {

    /** Status of a successful preparation. */
    public static final int PREPARED = 0;
    /** Status of a playback that ran to its end. */
    public static final int COMPLETED = 1;
    /** Status of a preparation or playback that failed. */
    public static final int FAILED = -1;

    public static final long ANIMATION_MILLIS = 1500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private SonicSoundController sound;
    private boolean playing;

    public boolean p() {
        return playing;
    }

    public void v(Context context, FeedbackMode mode, SonicListener listener) {
        if (mode == FeedbackMode.ANIMATION_ONLY) {
            sound = null;
            handler.post(() -> listener.onEnd(PREPARED));
            return;
        }
        sound = new SonicSoundController(context);
        sound.load(() -> { listener.onEnd(PREPARED); return kotlin.Unit.INSTANCE; },
                () -> { listener.onEnd(FAILED); return kotlin.Unit.INSTANCE; });
    }

    public void r(SonicListener listener, View view) {
        playing = true;
        view.setVisibility(View.VISIBLE);
        if (sound != null) {
            sound.play(() -> kotlin.Unit.INSTANCE, () -> kotlin.Unit.INSTANCE);
        }
        handler.postDelayed(() -> {
            playing = false;
            listener.onEnd(COMPLETED);
        }, ANIMATION_MILLIS);
    }
}
