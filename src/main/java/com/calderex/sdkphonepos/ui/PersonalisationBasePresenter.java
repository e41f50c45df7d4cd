/*
 * Holds the SdkPersonalisationView for a presenter. The constructor hands the view to native code,
 * which returns an Object[], and a second native call applies that array to this instance. No Java
 * code assigns the view field.
 */
package com.calderex.sdkphonepos.ui;

import calderex_sdkphonepos.Loader;

public class PersonalisationBasePresenter {

    public SdkPersonalisationView view;

    static {
        System.loadLibrary("calderex_sdkphonepos");
        Loader.l(-1807867647);
    }

    private static native Object[] $calderex_sdkphonepos$B217de671(SdkPersonalisationView p0);

    private static native void $calderex_sdkphonepos$E217de671(Object p0, Object p1);

    public PersonalisationBasePresenter(SdkPersonalisationView sdkPersonalisationView) {
        Object[] os = $calderex_sdkphonepos$B217de671(sdkPersonalisationView);
        $calderex_sdkphonepos$E217de671(this, os);
    }
}
