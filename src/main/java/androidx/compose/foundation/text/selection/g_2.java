/*
 * Captures one object and a boolean in a three-argument function. Kind 0 reads the arguments as a
 * Modifier, a Composer and an Integer and calls i_2.f. Any other kind reads them as layout values
 * and Constraints and calls k4_2.o.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.material3.k4_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Constraints;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class g_2
implements Function3 {
   public final boolean b;
   /**
    * Holds a Function0 for kind 0 and a State otherwise; a value of the wrong type makes invoke
    * throw ClassCastException.
    */
   public final Object c;
   // Selects which wrapped call invoke performs.
   public final int a;

   public g_2(int kind, Object captured, boolean flag) {
      this.a = kind;
      this.c = captured;
      this.b = flag;
   }

   @Override
   public final Object invoke(Object p1, Object p2, Object p3) {
      switch (this.a) {
         default: {
            return k4_2.o((State)this.c, this.b, (androidx.compose.ui.layout.i0_2)p1, (androidx.compose.ui.layout.g0_2)p2, (Constraints)p3);
         }
         case 0: 
      }
      Modifier modifier = (Modifier)p1;
      int intValue = (Integer)p3;
      return i_2.f((Function0)this.c, this.b, modifier, (Composer)p2, intValue);
   }
}
