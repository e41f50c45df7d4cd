/*
 * Static platform hooks. Apart from registerReceiver, each method does nothing or returns a fixed
 * value: the boolean ones report false except the two system bar calls, which report true, and the
 * MCC/MNC and SIM queries return an empty string and zero.
 */
package eu.zenvetec.ctp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.Keep;

/**
 * Platform hooks for this target; most of them do nothing.
 */
@Keep
public class PlatformApasPP {

    public static boolean enableNavigationBar(boolean b) {
        return false;
    }

    public static boolean enablePowerKey(boolean b) {
        return false;
    }

    public static boolean showWifiHotspotSettings() {
        return false;
    }

    public static boolean disableWifiHotspotAndHideSettings() {
        return false;
    }

    public static void saveSystemBarsState() {

    }

    public static void restoreSystemBarsState() {

    }

    public static boolean enableSystemBars() {
        return true;
    }

    public static boolean disableSystemBars() {
        return true;
    }

    public static void onScreenOff() {
        
    }

    public static void onScreenOn() {

    }

    public static String getMccMnc(Context context) {
        return "";
    }

    public static int getSimState(Context context) {
        return 0;
    }

    public static boolean switchAPN(String finalApn, String apn_username, String apn_password, String proxyHost, int port) {
        return false;
    }

    public static void startMenuActivity(Intent intent) {

    }

    public static void registerReceiver(BroadcastReceiver messageReceiver, IntentFilter intentFilter) {
        // RECEIVER_NOT_EXPORTED stops other apps from sending broadcasts to this receiver.
        // Registration uses the context from AppContext rather than one supplied by the caller.
        AppContext.getContext().registerReceiver(messageReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }
}
