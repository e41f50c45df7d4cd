/*
 * Declares one native static method whose first four parameters mirror
 * ConnectionController.connect's receiver, timeout, block and continuation, followed by an int
 * mask and an extra Object.
 */
package app.pos;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import sdkphonepos.Loader;

public abstract class SuspendRunner {
    public static native Object a(ConnectionController controller, long timeout, Function2 block, Continuation continuation, int mask, Object marker);
    static {
        System.loadLibrary("sdkphonepos");
        Loader.l(1728206849);
    }
}
