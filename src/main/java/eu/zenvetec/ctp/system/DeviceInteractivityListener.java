/*
 * Logs every broadcast it receives as an intent URI. Only a screen-off action goes on to the
 * native onScreenOff; any other action is logged and then ignored.
 */
package eu.zenvetec.ctp.system;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeviceInteractivityListener extends BroadcastReceiver {

    private final Logger logger = LoggerFactory.getLogger(getClass());

    @Override
    public void onReceive(Context context, Intent intent) {
        logger.debug("Received {}", intent.toUri(0));
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            onScreenOff();
        }
    }

    private static native void onScreenOff();
}
