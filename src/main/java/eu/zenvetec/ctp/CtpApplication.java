/*
 * Returns AppAnchorBase's context without AppContext's instance check, so before the anchor exists
 * it gives whatever getContext gives.
 */
package eu.zenvetec.ctp;

import android.content.Context;

/**
 * The engine's application as its services see it: the context the app anchor keeps.
 */
public final class CtpApplication {

    private CtpApplication() {
    }

    /**
     * Valid once the anchor's onCreate has run.
     */
    public static Context getInstance() {
        return AppAnchorBase.getContext();
    }
}
