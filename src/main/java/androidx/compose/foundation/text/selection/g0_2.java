/*
 * Wraps two Function0 values in a one-argument function that takes a RiveConfig and passes all
 * three to i0_2.k when a is 0, or to z0_2.a for any other kind.
 */
package androidx.compose.foundation.text.selection;

import app.ui.menu.RiveConfig;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class g0_2
implements Function1 {
   public final Function0 b;
   public final Function0 c;
   // Selects which wrapped call invoke performs.
   public final int a;

   public g0_2(Function0 primary, Function0 secondary, int kind) {
      this.a = kind;
      this.b = primary;
      this.c = secondary;
   }

   @Override
   public final Object invoke(Object p1) {
      switch (this.a) {
         default: {
            return z0_2.a(this.b, this.c, (RiveConfig)p1);
         }
         case 0: 
      }
      return i0_2.k(this.b, this.c, (RiveConfig)p1);
   }
}
