/*
 * Subclasses supply the logger and the clip URI, and onCreate does the rest; the base class
 * provides the request parameters and the landscapeMode flag.
 */
package eu.zenvetec.ctp.ui;

import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import org.slf4j.Logger;

/**
 * Branding screens that play a brand's clip from the app's resources: the primary clip in
 * portrait, the secondary one in landscape. Sound plays when the request's sound bit is set; the
 * screen closes its task when the clip ends or fails, or at once without a request.
 */
public abstract class BaseBrandingActivity extends SensoryBrandingActivityBase {

    public abstract Logger getLogger();

    public abstract Uri getBrandingUri(boolean primary);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final SensoryBrandingParams params = getParamsFromIntent(getIntent());
        // With no branding request there is nothing to play, so the task closes before any view is
        // set.
        if (params == null) {
            getLogger().error("No sensory branding request in {}", getIntent());
            finishAndRemoveTask();
            return;
        }

        // Only bit 0 decides sound: behaviour 5 (1 | 4) plays with sound, and behaviour 4 plays
        // muted.
        final boolean sound = (params.behaviour & 1) != 0;
        final VideoView videoView = new VideoView(this);
        setContentView(videoView);
        videoView.setOnPreparedListener(player -> {
            if (!sound) {
                player.setVolume(0f, 0f);
            }
        });
        videoView.setOnCompletionListener(player -> finishAndRemoveTask());
        videoView.setOnErrorListener((player, what, extra) -> {
            getLogger().error("Branding clip failed: {} {}", what, extra);
            finishAndRemoveTask();
            // Returning true marks the error as handled, so VideoView shows no error dialog and
            // does not also call the completion listener.
            return true;
        });
        videoView.setVideoURI(getBrandingUri(!landscapeMode));
        videoView.start();
    }
}
