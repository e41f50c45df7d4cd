/*
 * Gives the application an anchor object that hands its context and lifecycle calls to
 * AppAnchorBase. It also tracks, per instance, whether asset extraction still has to run.
 */
package eu.zenvetec.ctp;

import android.content.Context;

import androidx.annotation.Keep;

import kotlin.PublishedApi;

@Keep
@PublishedApi
public final class AppAnchor extends AppAnchorBase implements IAppAnchor {
    /**
     * Starts false, so extraction is reported as required until setAssetExtractionDone is called.
     * The flag is held only in memory, so a new instance starts over.
     */
    private boolean assetExtractionDone;

    /**
     * The no-argument form chains to the context constructor with null.
     */
    public AppAnchor() {
        this(null);
    }

    /**
     * AppAnchorBase keeps the context's application context; the no-argument constructor passes
     * null.
     */
    public AppAnchor(Context context) {
        super(context);
    }

    @PublishedApi
    public final void onCreate() {
        // Only delegates to the base class; final keeps subclasses from changing the order.
        super.onCreate();
    }

    @PublishedApi
    public final void onTerminate() {
        super.onTerminate();
    }

    @Override
    public boolean isAssetExtractionRequired() {
        // Answers true until the flag is set, then false for the rest of this instance's life.
        return !assetExtractionDone;
    }

    @Override
    public void setAssetExtractionDone() {
        assetExtractionDone = true;
    }
}
