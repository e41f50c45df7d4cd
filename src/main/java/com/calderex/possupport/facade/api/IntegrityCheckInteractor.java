/*
 * Produces an integrity checker for a context, preferring a reflectively built IntegrityCheckImpl
 * and falling back to an anonymous class whose check is native.
 */
package com.calderex.possupport.facade.api;

import android.content.Context;

import rub.c.IntegrityCheckImpl;

import calderex_supportcomponents.Loader;

public interface IntegrityCheckInteractor {
    void check(Context context);

    static IntegrityCheckInteractor getInstance(){
        try {
            // Class.newInstance calls the no-argument constructor; any Exception, including a
            // failed cast, sends control to the native fallback, while an Error still propagates.
            return (IntegrityCheckInteractor) IntegrityCheckImpl.class.newInstance();
        } catch (Exception e){
            // Fallback implemented in the native library.
            return new IntegrityCheckInteractor() {
                static {
                    System.loadLibrary("calderex_supportcomponents");
                    Loader.l(-923038770);
                }

                @Override
                public final native void check(Context context);
            };
        }
    }
}
