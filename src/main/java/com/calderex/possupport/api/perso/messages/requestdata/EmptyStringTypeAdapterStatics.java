/*
 * Holds a shared int array that is filled natively when the class is first initialised.
 */
package com.calderex.possupport.api.perso.messages.requestdata;

import calderex_supportcomponents.Loader;

public final class EmptyStringTypeAdapterStatics {
        // assigned by the native class initializer
        public static final int[] values = null;

        static {
            System.loadLibrary("calderex_supportcomponents");
            Loader.l(-386906798);
            // Textual order matters here: the field initializer sets values to null first, then
            // this native call runs, so its assignment is the one that stands.
            $calderex_supportcomponents$COI();
        }

        private static native void $calderex_supportcomponents$COI();
    }
