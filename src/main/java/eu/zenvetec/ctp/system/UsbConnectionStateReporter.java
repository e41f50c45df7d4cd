/*
 * Forwards USB connection changes to native code. registerBroadcastReceiver subscribes the stored
 * app context to the USB_STATE broadcast. The receiver reads that broadcast's "connected" extra,
 * logs it and passes it to usbConnected. unregisterBroadcastReceiver removes the same receiver
 * instance, so it must follow a register call.
 */
package eu.zenvetec.ctp.system;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Keep
public class UsbConnectionStateReporter {
    private final Context appContext;
    private final Logger logger;
    private final BroadcastReceiver usbConnectionStateBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without the extra is reported as disconnected.
            final boolean connected = intent.getBooleanExtra("connected", false);
            logger.debug("Usb is connected: {}", connected);
            usbConnected(connected);
        }
    };

    public UsbConnectionStateReporter(Context appContext) {
        this.appContext = appContext;
        this.logger = LoggerFactory.getLogger(UsbConnectionStateReporter.class);
    }

    /**
     * Register to receive USB connection state broadcasts.
     */
    public void registerBroadcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.hardware.usb.action.USB_STATE");
        // RECEIVER_EXPORTED lets the system-sent broadcast reach this receiver on releases that
        // require an explicit export flag.
        ContextCompat.registerReceiver(appContext, usbConnectionStateBroadcastReceiver, intentFilter, ContextCompat.RECEIVER_EXPORTED);
    }

    /**
     * Unregister from USB connection state broadcasts.
     */
    public void unregisterBroadcastReceiver() {
        // Android throws IllegalArgumentException here if the receiver is not registered, so call
        // this only after registerBroadcastReceiver.
        appContext.unregisterReceiver(usbConnectionStateBroadcastReceiver);
    }

    public static native void usbConnected(boolean connected);
}
