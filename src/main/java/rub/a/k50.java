/*
 * Implements Kotlin's Function1, so Kotlin code can pass it wherever a (Any?) -> Unit function is
 * expected. invoke picks the DeviceInfoService completion helper from the runtime type of the
 * value and returns that helper's Unit.
 */
package rub.a;

import com.calderex.securitymodule.DeviceInfoService;
import com.fingerprintjs.android.fingerprint.DeviceIdResult;

import java.util.concurrent.CompletableFuture;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Completes DeviceInfoService's future with what a device-id callback delivers: a DeviceIdResult or
 * a String (the index tells the two callback factories apart).
 */
public final class k50 implements Function1<Object, Unit> {
    private final CompletableFuture future;
    private final int index;

    public k50(CompletableFuture future, int index) {
        this.future = future;
        this.index = index;
    }

    @Override
    public Unit invoke(Object value) {
        if (value instanceof DeviceIdResult) {
            return DeviceInfoService.completeWithDeviceId(future, (DeviceIdResult) value);
        }
        // Any other value is cast to String: null reaches completeWithString, and another type
        // throws ClassCastException.
        return DeviceInfoService.completeWithString(future, (String) value);
    }
}
