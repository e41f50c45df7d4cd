/*
 * Creates the session objects for the payment SDK from four dependencies. Construction and every
 * accessor run in the sdkphonepos native library, which the static block loads before any instance
 * can exist.
 */
package app.session;

import app.secure.CipherSession;
import app.secure.DeviceInfoCollector;
import app.tls.ApiClient;
import bridge.PaymentSdk;
import sdkphonepos.Loader;

public final class PosSession {
    public static int DEFAULT_SIZE = 8;

    private BaseSession.SessionOptions handle;

    static {
        System.loadLibrary("sdkphonepos");
        Loader.l(2132321263);
    }

    public PosSession(PaymentSdk sdkConfig, ApiClient apiClient, DeviceInfoCollector deviceInfo, CipherSession cipherSession) {
        // Construction runs in two native steps: the first turns the dependencies into an array,
        // and the second applies that array to this instance.
        Object[] elements = $sdkphonepos$B9405c645(sdkConfig, apiClient, deviceInfo, cipherSession);
        $sdkphonepos$E9405c645(this, elements);
    }

    private static native Object[] $sdkphonepos$B9405c645(PaymentSdk sdkConfig, ApiClient apiClient, DeviceInfoCollector deviceInfo, CipherSession cipherSession);

    private static native void $sdkphonepos$E9405c645(Object instance, Object elements);

    public final native BaseSession a(InfoHolder initRequest);

    public final native CardSession a();

    public final native PaymentSession b();

    public final native TokenSession c();

    public final native Notice d();

    public final native WebSocketSession e();
}
