/*
 * Turns a call taking a Composer and an Integer into one of two static calls, passing along values
 * captured at construction. Each constructor fixes the mode in a and fills the shared fields, so d
 * and e hold different types per mode and invoke casts them back to match.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class f_2
implements Function2 {
   public final boolean b;
   public final Object d;
   public final Object e;
   public final int c;
   // Selects which wrapped call invoke performs.
   public final int a;

   /**
    * Sets mode 1, so invoke takes the default branch and calls x0_2.c.
    */
   public f_2(boolean flag, androidx.compose.ui.text.style.g_2 styleValue, v0_2 selectionState, int changedFlags) {
      this.a = 1;
      this.b = flag;
      this.d = styleValue;
      this.e = selectionState;
      this.c = changedFlags;
   }

   /**
    * Sets mode 0, so d holds the Modifier and e the Function0, both read by the call after the
    * switch.
    */
   public f_2(Modifier modifier, Function0 action, boolean flag, int changedFlags) {
      this.a = 0;
      this.d = modifier;
      this.e = action;
      this.b = flag;
      this.c = changedFlags;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      switch (this.a) {
         default: {
            androidx.compose.ui.text.style.g_2 styleValue = (androidx.compose.ui.text.style.g_2)this.d;
            v0_2 selectionState = (v0_2)this.e;
            boolean flag = this.b;
            int changedFlags = this.c;
            return x0_2.c(flag, styleValue, selectionState, changedFlags, (Composer)p1, (int)((Integer)p2));
         }
         case 0: 
      }
      // p2 is unboxed here, so it must be a non-null Integer.
      int intValue = (Integer)p2;
      return i_2.d((Modifier)this.d, (Function0)this.e, this.b, this.c, (Composer)p1, intValue);
   }
}
