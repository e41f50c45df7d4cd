/*
 * Pairs a broadcast action with helpers that register a receiver for it and send it. Registration
 * uses the application context and is not exported, and sendIntent targets this package only, so
 * the broadcast stays within the app. What happens on receipt is up to the caller's receiver.
 */
package eu.zenvetec.ctp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

public class KillOwnProcessHelper
{
  public static final String ACTION_KILL_OWN_PROCESS = "eu.zenvetec.ctp.KillOwnProcess";

  public static void registerBroadcastReceiver(Context context,
                                               BroadcastReceiver broadcastReceiver)
  {
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction(ACTION_KILL_OWN_PROCESS);
    ContextCompat.registerReceiver(
        context.getApplicationContext(),
        broadcastReceiver,
        intentFilter,
        ContextCompat.RECEIVER_NOT_EXPORTED);
  }

  public static void sendIntent(Context context)
  {
    Intent intent = new Intent();
    intent.setAction(ACTION_KILL_OWN_PROCESS);
    intent.setPackage(context.getPackageName());
    context.sendBroadcast(intent);
  }

}
