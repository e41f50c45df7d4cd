/*
 * Holds a singleton and a Composable content function in static fields that nothing in this class
 * assigns; initialization runs the library load, Loader.l and then the native $sdkphonepos$COI, in
 * that order.
 */
package app.rive.overlay;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sdkphonepos.Loader;

public final class BlockedScreenContent {
   public static BlockedScreenContent INSTANCE;
   public static Function2<Composer, Integer, Unit> content;

   public final native Function2<Composer, Integer, Unit> a();

   private static native void $sdkphonepos$COI();

   static {
      // Loads the native library, which then sets up the static fields
      System.loadLibrary("sdkphonepos");
      Loader.l(-1149165400);
      $sdkphonepos$COI();
   }
}
