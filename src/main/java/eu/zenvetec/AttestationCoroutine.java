/*
 * Suspend body run as a Function2: invoke casts its arguments to CoroutineScope and Continuation
 * and forwards them to the native a. Construction takes two steps. First the native B method
 * builds an Object[] from server, info and the continuation. The private constructor then passes
 * ((Value) args[1]).i and args[3] to the superclass and stores both fields, and the native E
 * method applies the array to the instance.
 */
package eu.zenvetec;

import device.DeviceInfo;
import device.DeviceSnapshot;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import sdkphonepos.Loader;
import sdkphonepos.Value;

import x3.i_2;

public final class AttestationCoroutine extends i_2 implements Function2 {
   final ServiceShellForEServer server;
   final DeviceInfo info;
   int label;

   public final native Object a(CoroutineScope arg1, Continuation<? super DeviceSnapshot> arg2);

   static {
      Loader.l(-99080227);
   }

   private static native Object[] $sdkphonepos$B875ffd02(ServiceShellForEServer arg1, DeviceInfo arg2, Continuation arg3);

   private static native void $sdkphonepos$E875ffd02(Object arg1, Object arg2);

   @Override
   public final native Object invokeSuspend(Object arg1);

   public AttestationCoroutine(ServiceShellForEServer arg1, DeviceInfo arg2, Continuation<? super AttestationCoroutine> arg3) {
      this(arg1, arg2, $sdkphonepos$B875ffd02(arg1, arg2, arg3));
   }

   private AttestationCoroutine(ServiceShellForEServer arg1, DeviceInfo arg2, Object[] args) {
      // The array layout is fixed by the native B method, so changing these parameters means
      // changing both sides together.
      super(((Value) args[1]).i, (Continuation) args[3]);
      server = arg1;
      info = arg2;
      $sdkphonepos$E875ffd02(this, args);
   }

   @Override
   public final native Continuation<Unit> create(Object arg1, Continuation<?> arg2);

   @Override
   public Object invoke(Object p1, Object p2) {
      return this.a((CoroutineScope)p1, (Continuation)p2);
   }
}
