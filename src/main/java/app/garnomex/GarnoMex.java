/*
 * Entry point to a native library for service binding, process slots and callback handling.
 * Loading the class loads the library and registers its natives. The public static wrappers expose
 * the private natives to the dispatcher classes of this package. The private factories pair each
 * dispatcher with the selector that routes back into these wrappers. For example, ContextFunction0
 * with selector 2 calls initialiseWith, and IndexedFunction0 with selector 0 calls
 * releaseSlotById.
 */
package app.garnomex;

import app.session.ArgConverter;
import bridge.SerializerSupplier;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;

import java.util.function.Consumer;
import java.util.function.Predicate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import sdkphonepos.Loader;

public final class GarnoMex {
    // Loads the native library before any native method is used.
    static {
        System.loadLibrary("sdkphonepos");
        // These steps run only after loadLibrary returns. If the library cannot be loaded, class
        // initialisation fails and no member of GarnoMex can be used.
        Loader.l(-497808274);
        $sdkphonepos$COI();
    }

    public static GarnoMex instance;
    public static int processCount;

    private static Function0 $sdkphonepos$C18db249a(int i) {
        // Selector 0 makes invoke() release slot i through releaseSlotById.
        return new IndexedFunction0(i, 0);
    }

    private static Function0 $sdkphonepos$C18e92329() {
        return new SerializerSupplier(21);
    }

    private static Function1 $sdkphonepos$C19914ee9() {
        return new ArgConverter(8);
    }

    private static Consumer $sdkphonepos$C383f0ef3(Function1 function) {
        // The consumer and predicate built from the same Function1 both pass it to the native
        // side: one through applyCallback, the other through checkCondition.
        return new DispatchConsumer(function, 0);
    }

    private static Predicate $sdkphonepos$C53f1036d(Function1 function) {
        return new DispatchPredicate(function, 0);
    }

    private static Function0 $sdkphonepos$C99fb77ef(Context context) {
        // These three factories differ only in the selector: 2 initialises, 1 binds the service
        // and 0 unbinds it, all with the given context.
        return new ContextFunction0(context, 2);
    }

    private static Function0 $sdkphonepos$C9a0a03cf(Context context) {
        return new ContextFunction0(context, 1);
    }

    private static Function0 $sdkphonepos$C9a19040e(Context context) {
        return new ContextFunction0(context, 0);
    }

    private static Function0 $sdkphonepos$Cb82631f1(Context context, int i) {
        // Builds a deferred call to startSlot(context, i).
        return new ContextIndexFunction0(context, i, 0);
    }

    private static Function1 $sdkphonepos$Cde19a98e(int i) {
        // The resulting function tests a process info against slot i through isProcessSlot.
        return new IntFunction1(i, 0);
    }

    private GarnoMex() {}

    private static final native void b(Function1 condition, Object value);

    /**
     * Returns nothing, so the outcome of the native call shows only through its side effects.
     */
    public static void applyCallback(Function1 condition, Object value) {
        b(condition, value);
    }

    private static final native boolean a(Function1 condition, Object value);

    public static boolean checkCondition(Function1 condition, Object value) {
        return a(condition, value);
    }

    private final native void a(Function0<Unit> callback);

    /**
     * Instance natives need a GarnoMex receiver, whereas the static wrappers above do not.
     */
    public final native void a(Context context);

    public final native void b(Context context);

    public final native void f(Context context);

    private final native String a(String name);

    private static final native boolean a(int slot, ActivityManager.RunningAppProcessInfo processInfo);

    /**
     * IntFunction1 selector 0 calls this for each process info, comparing it with a fixed slot.
     */
    public static boolean isProcessSlot(int slot, ActivityManager.RunningAppProcessInfo processInfo) {
        return a(slot, processInfo);
    }

    private static final native Unit a(ActivityManager.RunningAppProcessInfo processInfo);

    public static Unit onProcessInfo(ActivityManager.RunningAppProcessInfo processInfo) {
        return a(processInfo);
    }

    private static String tag;

    private static final native Unit a(Context context, int slot);

    /**
     * ContextIndexFunction0 selector 0 calls this.
     */
    public static Unit startSlot(Context context, int slot) {
        return a(context, slot);
    }

    private static final native Unit a(int slot);

    /**
     * IndexedFunction0 selector 0 calls this.
     */
    public static Unit releaseSlotById(int slot) {
        return a(slot);
    }

    private static final native Unit a();

    public static Unit stopAll() {
        return a();
    }

    private static final native Unit d(Context context);

    /**
     * ContextFunction0 selectors 2, 1 and 0 call these three wrappers respectively, with the
     * context the function was built with.
     */
    public static Unit initialiseWith(Context context) {
        return d(context);
    }

    private static final native Unit e(Context context);

    public static Unit bindServiceAsync(Context context) {
        return e(context);
    }

    private static final native Unit g(Context context);

    public static Unit unbindServiceAsync(Context context) {
        return g(context);
    }

    /**
     * Called once from the static initializer, right after the library and the Loader call.
     */
    private static native void $sdkphonepos$COI();

    @SuppressLint("ApplySharedPref")
    public final native void c(Context context);
}
