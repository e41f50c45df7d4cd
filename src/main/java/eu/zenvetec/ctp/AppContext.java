/*
 * Hands out the application context by asking AppAnchorBase.
 */
package eu.zenvetec.ctp;

import android.content.Context;

/**
 * The application context of the engine's process, for code that has none at hand.
 */
public final class AppContext {

    private AppContext() {
    }

    /**
     * Null until the app anchor has been created.
     */
    public static Context getContext() {
        // The instance check keeps AppAnchorBase.getContext from being called before the anchor
        // exists.
        return AppAnchorBase.getInstance() == null ? null : AppAnchorBase.getContext();
    }
}
