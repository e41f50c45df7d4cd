/*
 * Captures a Density and a MutableState in a one-argument function with modes chosen by kind: 0
 * and 1 call into i0_2, while 2 and any other value call into z0_2.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.b_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class h0_2
implements Function1 {
   public final MutableState c;
   public final Density b;
   // Selects which wrapped call invoke performs.
   public final int a;

   public h0_2(Density density, MutableState mutableState, int kind) {
      this.a = kind;
      this.b = density;
      this.c = mutableState;
   }

   @Override
   public final Object invoke(Object p1) {
      // Kind 0 and the default expect a b_2 argument, and kinds 1 and 2 expect a Function0; a
      // mismatched argument fails the cast.
      switch (this.a) {
         default: {
            return z0_2.f(this.b, this.c, (b_2)p1);
         }
         case 2: {
            return z0_2.j(this.b, this.c, (Function0)p1);
         }
         case 1: {
            return i0_2.j(this.b, this.c, (Function0)p1);
         }
         case 0: 
      }
      return i0_2.b(this.b, this.c, (b_2)p1);
   }
}
