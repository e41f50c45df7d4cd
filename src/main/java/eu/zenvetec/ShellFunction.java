/*
 * Adapts a Kotlin Function1 to java.util.function.Function and picks the call by kind. Kind 0 goes
 * through ServiceShellForEServer.mapTouchableArea, kind 1 through mapDisplayMessages, and any
 * other value invokes the function directly.
 */
package eu.zenvetec;

import java.util.function.Function;

import kotlin.jvm.functions.Function1;

public final class ShellFunction implements Function {
   public final int kind;
   public final Function1 function;

   public ShellFunction(Function1 arg1, int arg2) {
      this.kind = arg2;
      this.function = arg1;
   }

   @Override
   public final Object apply(Object p1) {
      switch(this.kind) {
         case 0: {
            return ServiceShellForEServer.mapTouchableArea(this.function, p1);
         }
         case 1: {
            return ServiceShellForEServer.mapDisplayMessages(this.function, p1);
         }
      }
      return this.function.invoke(p1);
   }
}
