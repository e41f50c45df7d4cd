/*
 * Checked exception that carries an AppAction and two status-code strings. Both constructors call
 * super() with no message, hand their arguments to a native B function, and apply the returned
 * state through the E function with the same suffix. getMessage is overridden natively, so the
 * message callers see comes from native code rather than from the superclass, which received none.
 */
package com.calderex.possupport.facade.error;

import com.calderex.possupport.facade.data.AppAction;

import calderex_supportcomponents.Loader;

public class MonitoringApiException extends Exception {
    static {
        System.loadLibrary("calderex_supportcomponents");
        Loader.l(1580084277);
    }

    /**
     * No Java statement here assigns these public fields; the getters with the same names are
     * native.
     */
    public AppAction appAction;
    public String apiStatusCode;
    public String statusCode;

    private native static Object[] $calderex_supportcomponents$B79564ccd(AppAction action, String apiCode, String code);

    private native static Object[] $calderex_supportcomponents$B935148cd(AppAction action);

    private native static void $calderex_supportcomponents$E79564ccd(Object instance, Object state);

    private native static void $calderex_supportcomponents$E935148cd(Object instance, Object state);

    public MonitoringApiException(AppAction appAction) {
        super();
        Object[] tempState = $calderex_supportcomponents$B935148cd(appAction);
        $calderex_supportcomponents$E935148cd(this, tempState);
    }

    public MonitoringApiException(AppAction appAction, String apiStatusCode, String statusCode) {
        super();
        Object[] tempState = $calderex_supportcomponents$B79564ccd(appAction, apiStatusCode, statusCode);
        $calderex_supportcomponents$E79564ccd(this, tempState);
    }

    public final native void a(AppAction action);

    public native String getApiStatusCode();

    public native AppAction getAppAction();

    @Override
    public native String getMessage();

    public native String getStatusCode();

}
