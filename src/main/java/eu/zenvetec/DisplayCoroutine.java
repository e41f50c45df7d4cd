/*
 * Suspend body over a Store.Confirmation. invoke casts its arguments to CoroutineScope and
 * Continuation and calls the native a. The public constructor has the native B method build an
 * Object[]. The private constructor hands ((Value) args[1]).i and args[2] to the superclass, keeps
 * the confirmation and lets the native E method finish setup.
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

public final class DisplayCoroutine extends i_2 implements Function2 {
   int label;
   final Store.Confirmation confirmation;

   public final native Object a(CoroutineScope arg1, Continuation<? super Unit> arg2);

   @Override
   public final native Continuation<Unit> create(Object arg1, Continuation<?> arg2);

   public DisplayCoroutine(Store.Confirmation arg1, Continuation<? super DisplayCoroutine> arg2) {
      this(arg1, $sdkphonepos$Bce320cae(arg1, arg2));
   }

   private DisplayCoroutine(Store.Confirmation arg1, Object[] args) {
      // Unlike the other two coroutines, the continuation sits at args[2] here, not args[3].
      super(((Value) args[1]).i, (Continuation) args[2]);
      confirmation = arg1;
      $sdkphonepos$Ece320cae(this, args);
   }

   static {
      Loader.l(-1634058320);
   }

   private static native Object[] $sdkphonepos$Bce320cae(Store.Confirmation arg1, Continuation arg2);

   private static native void $sdkphonepos$Ece320cae(Object arg1, Object arg2);

   @Override
   public Object invoke(Object p1, Object p2) {
      return this.a((CoroutineScope)p1, (Continuation)p2);
   }

   @Override
   public final native Object invokeSuspend(Object arg1);
}
