/*
 * Keeps a process-wide foreground state and pushes each change to a native setter. Entering the
 * background also triggers the platform service's background hook before the native flag is
 * updated.
 */
package eu.zenvetec.javaland;

import logging.Logger;

import androidx.annotation.Keep;

import eu.zenvetec.ctp.PlatformSpecificNativeService;

@Keep
public final class ForegroundHandler {
    public static ForegroundHandler INSTANCE = new ForegroundHandler();

    public static final native void setForegroundFlag(boolean state);

    /**
     * Volatile so a write on one thread is seen by readers on others. It starts true, so
     * isInBackground reports background until setForeground(true) is called.
     */
    private static volatile boolean _isInBackground = true;

    private ForegroundHandler() {
    }

    public final boolean isInBackground() {
        return _isInBackground;
    }

    public final void setForeground(boolean state) {
        Logger.logger.info("Foreground flag set to " + state);
        // The stored flag is the inverse of state, so setForeground(false) marks the process as in
        // the background.
        _isInBackground = !state;

        if(_isInBackground){
            PlatformSpecificNativeService.Companion.onEnterBackground();
        }

        // The native side is told last, after the Java flag and any background hook have been
        // applied.
        setForegroundFlag(state);
    }

}
