/*
 * A static holder with a private constructor; get always answers DisplayMode.Default and keeps no
 * state.
 */
package eu.zenvetec.fusion;

import eu.zenvetec.ctp.system.CommunicationService.DisplayMode;

/**
 * Display mode of the SCM screens when the device sets none.
 */
final class DefaultDisplayModeProvider {

    private DefaultDisplayModeProvider() {
    }

    static DisplayMode get() {
        return DisplayMode.Default;
    }
}
