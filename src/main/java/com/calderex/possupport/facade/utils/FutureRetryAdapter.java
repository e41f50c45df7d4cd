/*
 * Generic adapter whose execute method takes a supplier of CompletableFuture; execute and the
 * other instance operations are all native, and the Java code only wires arguments into callbacks.
 * The constructor hands its long, Function<Long, Long>, int and String arguments to one native
 * routine, then passes the returned array and this instance to a second one. One static helper
 * wraps a completion callback as a BiConsumer that reaches a native instance method through a
 * public static bridge. Another wraps a four-argument native call in a Runnable, and the static
 * initializer loads the native library these methods are bound to.
 */
package com.calderex.possupport.facade.utils;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import calderex_supportcomponents.Loader;

public class FutureRetryAdapter<T> {
  // fields are populated by the native library and looked up by name
  public long a;

  public long b;

  public ExecutorService c;

  public Function<Long, Long> d;

  public String e;

  private static native Object[] $calderex_supportcomponents$B567d051c(long paramLong, Function paramFunction, int paramInt, String paramString);

  /**
   * Captures the adapter, future, count, delay and supplier, so a completion callback that
   * receives only a result and a throwable can still pass all seven values on to the bridge.
   */
  private static <T> BiConsumer $calderex_supportcomponents$C29f88788(FutureRetryAdapter<T> adapter, final CompletableFuture<T> future, final int retryCount, final long retryDelay, final Supplier<CompletableFuture<T>> supplier) {
	  // Forwards the outcome to the static bridge a(...) below, whose argument order differs from
	  // this method's.
	  BiConsumer<T, Throwable> consumer = (result, error) ->
			  a(adapter, future, retryCount, retryDelay, supplier, result, error);
	  return consumer;
  }
  
  /**
   * Binds the same values, but in the argument order of the private four-argument native method,
   * which runs only when the Runnable is executed, on whatever thread executes it.
   */
  private static <T> Runnable $calderex_supportcomponents$C7a290c0f(FutureRetryAdapter<T> adapter, final long retryDelay, final CompletableFuture<T> future, final Supplier<CompletableFuture<T>> supplier, final int retryCount) {
     return () ->{
    	adapter.a(retryDelay, future, supplier, retryCount);
     };
  }
  
  private static native void $calderex_supportcomponents$E567d051c(Object paramObject1, Object paramObject2);
  
  public FutureRetryAdapter(long paramLong, Function<Long, Long> paramFunction, int paramInt, String paramString) {
	  // The second native call takes this array together with this instance, so it can only run
	  // after this call returns.
	  Object[] arrayOfObject = $calderex_supportcomponents$B567d051c(paramLong, paramFunction, paramInt, paramString);
	  $calderex_supportcomponents$E567d051c(this, arrayOfObject);
  }
  
  private native void a(long paramLong, CompletableFuture<T> paramCompletableFuture, Supplier<CompletableFuture<T>> paramSupplier, int paramInt);
  
  /**
   * It is public and static so the BiConsumer built above can call it, and it passes its arguments
   * to the same-named instance method in unchanged order.
   */
  public static <T> void a(FutureRetryAdapter<T> adapter, final CompletableFuture<T> future, final int retryCount, final long retryDelay, final Supplier<CompletableFuture<T>> supplier, final T result, final Throwable error) {
	  adapter.a(future, retryCount, retryDelay, supplier, result, error);
  }
  
  private native void a(final CompletableFuture<T> paramCompletableFuture, final int paramInt, final long paramLong, final Supplier<CompletableFuture<T>> paramSupplier, T paramT, Throwable paramThrowable);
  
  public final native void b(long paramLong, CompletableFuture<T> paramCompletableFuture, Supplier<CompletableFuture<T>> paramSupplier, int paramInt);
  
  public final native void c(long paramLong, CompletableFuture<T> paramCompletableFuture, Supplier<CompletableFuture<T>> paramSupplier, int paramInt);
  
  public native CompletableFuture<T> execute(Supplier<CompletableFuture<T>> paramSupplier);
  
  static {
     System.loadLibrary("calderex_supportcomponents"); 
     Loader.l(678695251);
  }
}
