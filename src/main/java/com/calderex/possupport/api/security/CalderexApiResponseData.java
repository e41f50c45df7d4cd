/*
 * Carries a response data string and an optional AppAction behind the CalderexApiResponse
 * interface. The static block loads the native library before any instance exists, and
 * construction and both getters run in native code. Each constructor makes two native calls: a
 * builder turns its arguments into an Object array, and a second call takes that array along with
 * this.
 */
package com.calderex.possupport.api.security;

import com.calderex.possupport.facade.data.AppAction;
import com.calderex.possupport.facade.data.CalderexApiResponse;

public class CalderexApiResponseData implements CalderexApiResponse {
    static { System.loadLibrary("calderex_supportcomponents"); calderex_supportcomponents.Loader.l(-651026304); }

    private static native Object[] $calderex_supportcomponents$B82a2be34(String data);
    private static native Object[] $calderex_supportcomponents$Be54a0aa8(String data, AppAction appAction);

    private static native void $calderex_supportcomponents$E82a2be34(Object instance, Object str);
    private static native void $calderex_supportcomponents$Ee54a0aa8(Object instance, Object str);

    /**
     * Public and non-final, yet no Java code here ever assigns it.
     */
    public String data;
    public AppAction appAction;

    // The native library builds the field values and assigns them to this instance
    public CalderexApiResponseData(String data) { Object[] str = $calderex_supportcomponents$B82a2be34(data); $calderex_supportcomponents$E82a2be34(this, str); }
    public CalderexApiResponseData(String data, AppAction appAction) { Object[] str = $calderex_supportcomponents$Be54a0aa8(data, appAction); $calderex_supportcomponents$Ee54a0aa8(this, str); }

    @Override
    public native AppAction getAppAction();

    @Override
    public native String getData();
}
