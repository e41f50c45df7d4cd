/*
 * Shows a short toast for each broadcast it receives. The toast reports the boolean
 * "error_was_encountered" extra, or a fallback message when the intent has no extras or lacks that
 * key.
 */
package com.calderex.phonepossdktest.customcrashing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

public class CustomCrashReportingBroadcast extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String stringToShow;
        if (intent.getExtras() != null && intent.getExtras().containsKey("error_was_encountered")) {
            // Bundle.getBoolean returns false when the stored value is not a boolean, so the toast
            // then reads "crash reported = false".
            Boolean errorEncountered = intent.getExtras()
                    .getBoolean("error_was_encountered");
            stringToShow = "crash reported = " + errorEncountered + ", needs to be handled by ExampleBank";
        } else {
            stringToShow = "received broadcast without data";
        }

        Toast.makeText(context, stringToShow, Toast.LENGTH_SHORT).show();
    }
}
