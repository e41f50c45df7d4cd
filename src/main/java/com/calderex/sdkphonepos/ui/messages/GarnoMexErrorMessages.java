/*
 * Looks up an Integer for an error code string through a single native static method.
 */
package com.calderex.sdkphonepos.ui.messages;

import calderex_sdkphonepos.Loader;

public class GarnoMexErrorMessages {
   static {
       System.loadLibrary("calderex_sdkphonepos");
       Loader.l(-157987841);
   }

   public static native Integer getErrorMessage(String errorCode);
}
