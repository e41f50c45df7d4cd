/*
 * Declares the operations a connection controller offers: suspendable work around a Socket
 * (opening one with a timeout and a block, handling one, checking the link), applying
 * configuration, personalization and theme objects, and lifecycle calls tied to an Android
 * Activity. Each method with a trailing Continuation follows the Kotlin suspend calling
 * convention, so its Object return may be a suspension marker rather than a result.
 */
package app.pos;

import rest.models.AppApasConfig;
import rest.models.AppApasTheme;
import rest.models.AppTerminalPersonalizationLegacyInformation;
import rest.models.AppPaymentGatewayConfig;

import device.DeviceInfo;
import device.DeviceSnapshot;

import android.app.Activity;
import android.content.Intent;

import java.net.Socket;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Deferred;

public interface ConnectionController {
    /**
     * The block is itself suspendable and receives the opened Socket, so the caller's work runs
     * while the connection is held.
     */
    public abstract Object connect(long timeout, Function2<? super Socket, ? super Continuation<? super Unit>, ? extends Object> block, Continuation<? super Unit> continuation);

    public abstract Object applyPaymentGatewayConfig(AppPaymentGatewayConfig paymentGatewayConfig, Continuation<? super Unit> continuation);

    public abstract Object applyPersonalization(AppTerminalPersonalizationLegacyInformation information, Continuation<? super Unit> continuation);

    public abstract Object applyTheme(AppApasTheme appApasTheme, Function1<? super Integer, Unit> onProgress, Continuation<? super Unit> continuation);

    public abstract Object handleSocket(Socket socket, Continuation<? super Unit> continuation);

    public abstract Object checkConnection(Continuation<? super Boolean> continuation);

    /**
     * The provider turns a DeviceInfo into a Deferred, so the snapshot can be produced
     * asynchronously and awaited.
     */
    public abstract Object requestDeviceSnapshot(Function1<? super DeviceInfo, ? extends Deferred<DeviceSnapshot>> provider, Continuation<? super Unit> continuation);

    public abstract Object configure(byte[] firstBlock, byte[] secondBlock, String label, AppApasConfig appApasConfig, Continuation<? super Unit> continuation);

    public abstract void attach(Activity activity);

    public abstract boolean isRunning();

    public abstract boolean handleIntent(Activity activity, Intent intent);

    public abstract Object start(Continuation<? super Unit> continuation);

    public abstract void stop();
}
