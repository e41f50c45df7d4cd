package standin.host;

import android.app.AppComponentFactory;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Host adaptation for Robolectric, the program's host here. Android creates a manifest receiver
 * when a broadcast for it arrives; Robolectric creates every manifest receiver when the app
 * starts, before Application.onCreate, so a receiver whose class loads a native library or needs
 * the started app would stop every start. This factory hands out a receiver that creates the
 * declared one when its first broadcast arrives, as Android does, and passes each broadcast on.
 */
public final class DeferredReceiverFactory extends AppComponentFactory {

    /**
     * Unlike Android's AppComponentFactory, which creates the receiver here and declares
     * reflective exceptions, this defers creation; failures surface at first broadcast as
     * IllegalStateException.
     */
    @Override
    public BroadcastReceiver instantiateReceiver(ClassLoader classLoader, String className, Intent intent) {
        return new BroadcastReceiver() {
            private BroadcastReceiver receiver;

            @Override
            public void onReceive(Context context, Intent broadcast) {
                try {
                    if (receiver == null) {
                        receiver = DeferredReceiverFactory.super.instantiateReceiver(classLoader, className, broadcast);
                    }
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(className, e);
                }
                receiver.onReceive(context, broadcast);
            }
        };
    }
}
