/*
 * Signals whether terminal initialisation succeeded or failed, and asks the implementer to launch
 * the OPI activity screen.
 */
package com.calderex.possupport.facade.callbacks;

public interface OpiInitCallback {
    void onSuccessfulTerminalInit();
    void onFailedTerminalInit();
    void launchOpiActivityScreen();
}
