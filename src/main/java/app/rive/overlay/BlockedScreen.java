/*
 * Exposes Compose entry points whose bodies live in the sdkphonepos native library. The public
 * callContentImpl and callOverlayImpl forward to private native overloads, and the private helpers
 * wrap an id in a ComposableLambda2 tagged 20 or 21. The static block must run before any call so
 * the natives are bound.
 */
package app.rive.overlay;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sdkphonepos.Loader;

import app.flow.ComposableLambda2;

public abstract class BlockedScreen {
   private static String screenName = "BlockedScreen";

   private static Function2 overlayLambda(int id) {
      return new ComposableLambda2(id, 20);
   }

   private static Function2 contentLambda(int id) {
      return new ComposableLambda2(id, 21);
   }

   private static final native void b(Composer composer, int changed);

   private static final native Unit b(int id, Composer composer, int changed);

   public static final native void a(Composer composer, int changed);

   private static final native Unit a(int id, Composer composer, int changed);

   public static Unit callContentImpl(int id, Composer composer, int changed) {
      return a(id, composer, changed);
   }

   public static Unit callOverlayImpl(int id, Composer composer, int changed) {
      return b(id, composer, changed);
   }

   static {
      // If this load did not happen first, calling any native method here would throw
      // UnsatisfiedLinkError.
      System.loadLibrary("sdkphonepos");
      Loader.l(923488726);
   }
}
