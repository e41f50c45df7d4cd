/*
 * Holds a LocalDataInteractor and offers native operations that read and toggle the Google and
 * ZDefend settings and build AttestationProviderInfo for a Context. getInstance is native and
 * static synchronized, so concurrent callers are serialized on the class lock.
 */
package com.calderex.possupport.shareddata.helper;

import android.content.Context;

import com.calderex.backend.services.api.models.AttestationProviderInfo;
import com.calderex.possupport.facade.api.LocalDataInteractor;

import calderex_supportcomponents.Loader;

public class AttestationHelper {

    public LocalDataInteractor localDataInteractor;
    public static AttestationHelper instance;

    static {
        System.loadLibrary("calderex_supportcomponents");
        Loader.l(-1335984112);
    }

    private static native Object[] $calderex_supportcomponents$B97d08db0(LocalDataInteractor p0);

    private static native void $calderex_supportcomponents$E97d08db0(Object p0, Object p1);

    public AttestationHelper(LocalDataInteractor localDataInteractor) {
        // Начальное состояние полей готовится и применяется в native-коде
        Object[] state = $calderex_supportcomponents$B97d08db0(localDataInteractor);
        // The constructor passes the interactor to a native method that returns a state array,
        // then a second native call applies that array to this object, so the fields are set only
        // after both steps finish.
        $calderex_supportcomponents$E97d08db0(this, state);
    }

    public static synchronized native AttestationHelper getInstance(LocalDataInteractor localDataInteractor);

    public native void handleIfPlayServiceNotAvailable(
            Context context);

    public native AttestationProviderInfo getAttestationProviderInfo(Context context);

    public native boolean setGoogle(Context context, boolean newState);

    public native boolean setZdefend(Context context, boolean newState);

    public native boolean isGoogleEnabled(Context context);

    public native boolean isZdefendEnabled(Context context);

}
