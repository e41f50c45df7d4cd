/*
 * Adapts a native Composable body to Kotlin's Function2, so it can be passed where a (Composer,
 * Int) -> Unit lambda is expected.
 */
package app.rive.overlay;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sdkphonepos.Loader;

public final class BlockedScreenContentFunction implements Function2 {
   public static BlockedScreenContentFunction INSTANCE;

   public final native void a(Composer composer, int changed);

   @Override
   public Object invoke(Object p1, Object p2) {
      // p2 is cast to Number, so any boxed numeric type works; null throws NullPointerException
      // and a non-Number throws ClassCastException before the native call.
      a((Composer) p1, ((Number) p2).intValue());
      return Unit.INSTANCE;
   }

   private static native void $sdkphonepos$COI();

   static {
      // Loads the native library, which then sets up the static fields
      System.loadLibrary("sdkphonepos");
      Loader.l(-1789562338);
      $sdkphonepos$COI();
   }
}
