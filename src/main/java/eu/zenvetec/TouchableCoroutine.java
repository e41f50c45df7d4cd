/*
 * Suspend body over a layout id and a Store.Confirmation, invoked as a Function2 that casts its
 * arguments and forwards them to the native a. It is built in two steps. The native B method turns
 * the three constructor arguments into an Object[]. The private constructor then passes ((Value)
 * args[1]).i and args[3] to the superclass and stores layoutId and confirmation, and the native E
 * method completes the instance.
 */
package eu.zenvetec;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.pos.Store;

import sdkphonepos.Loader;
import sdkphonepos.Value;

import x3.i_2;

public final class TouchableCoroutine extends i_2 implements Function2 {
   int label;
   final int layoutId;
   final Store.Confirmation confirmation;

   public final native Object a(CoroutineScope arg1, Continuation<? super Unit> arg2);

   static {
      Loader.l(-292643877);
   }

   private static native Object[] $sdkphonepos$B97dc7218(int arg1, Store.Confirmation arg2, Continuation arg3);

   private static native void $sdkphonepos$E97dc7218(Object arg1, Object arg2);

   public TouchableCoroutine(int arg1, Store.Confirmation arg2, Continuation<? super TouchableCoroutine> arg3) {
      this(arg1, arg2, $sdkphonepos$B97dc7218(arg1, arg2, arg3));
   }

   private TouchableCoroutine(int arg1, Store.Confirmation arg2, Object[] args) {
      super(((Value) args[1]).i, (Continuation) args[3]);
      layoutId = arg1;
      confirmation = arg2;
      $sdkphonepos$E97dc7218(this, args);
   }

   @Override
   public final native Object invokeSuspend(Object arg1);

   @Override
   public final native Continuation<Unit> create(Object arg1, Continuation<?> arg2);

   @Override
   public Object invoke(Object p1, Object p2) {
      // The casts are not checked at compile time; anything other than a CoroutineScope and a
      // Continuation throws ClassCastException here.
      return this.a((CoroutineScope)p1, (Continuation)p2);
   }
}
