/*
 * Stands between callers and a wrapped CalderexApiService. It implements that service and the
 * CalderexApiCallback interface, and keeps the wrapped service, a CryptoInteractor and a header
 * map in public fields. Request sending, both callback methods and both helpers named a run in
 * native code. Construction uses the same two-step native pattern as the response data class:
 * build an Object array from the arguments, then apply it to this.
 */
package com.calderex.possupport.api.security;

import com.calderex.possupport.api.monitoring.models.BaseMonitoringResponse;
import com.calderex.possupport.facade.api.CryptoInteractor;
import com.calderex.possupport.facade.api.CalderexApiService;
import com.calderex.possupport.facade.callbacks.CalderexApiCallback;
import com.calderex.possupport.facade.data.CalderexApiResponse;

import java.util.HashMap;
import java.util.Map;

public class CalderexServerApiSecurityProxy implements CalderexApiCallback, CalderexApiService {
    // Filled in by the native static initialization
    public static final String[] defaultHeaderNames = null;
    public static final String[] defaultHeaderValues = null;

    static { System.loadLibrary("calderex_supportcomponents"); calderex_supportcomponents.Loader.l(-276481640); }

    /**
     * Static setup runs in textual order: the header arrays are set to null, the library loads,
     * and then the second static block calls COI, so any value COI writes to those arrays is not
     * overwritten afterwards.
     */
    private static native Object[] $calderex_supportcomponents$B2a983009(CalderexApiService service, CryptoInteractor cryptoInteractor, Map headers); private static native void $calderex_supportcomponents$COI();

    private static native void $calderex_supportcomponents$E2a983009(Object instance, Object str);

    static { $calderex_supportcomponents$COI(); }

    public CalderexApiService service;
    /**
     * Unlike the other three fields, this is not a constructor argument; sendRequest is the only
     * shown method that receives a callback.
     */
    public CalderexApiCallback callback;
    public CryptoInteractor cryptoInteractor;
    public Map<String, String> headers;

    public CalderexServerApiSecurityProxy(final CalderexApiService service, final CryptoInteractor cryptoInteractor, Map headers) { Object[] str = $calderex_supportcomponents$B2a983009(service, cryptoInteractor, headers); $calderex_supportcomponents$E2a983009(this, str); }

    @Override
    public native void sendRequest(final String data, final CalderexApiCallback callback);

    @Override
    public native void onError(final Exception e);

    @Override
    public native void onSuccess(final CalderexApiResponse calderexApiResponse);

    public final native String a(BaseMonitoringResponse monitoringRequestEnvelope);

    public final native HashMap a(String jsonToSend, final Map headers);
}
