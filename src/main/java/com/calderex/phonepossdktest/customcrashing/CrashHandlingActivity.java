/*
 * Test screen for the SDK's crash handling: it turns the SDK's custom error handling on or off,
 * triggers a simulated crash, and registers or unregisters a receiver for the SDK notifications
 * broadcast. Each button handler sets one of two flags and then redraws the status text. Each
 * redraw puts the two flag values above whatever the text view already shows, so earlier statuses
 * pile up below. onCreate must run before any handler, because the redraw reads displayView.
 */
package com.calderex.phonepossdktest.customcrashing;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calderex.phonepossdktest.R;
import com.calderex.possupport.facade.factory.SupportComponentFactory;
import com.calderex.sdkphonepos.facade.GarnoMexSdkFacade;

public class CrashHandlingActivity extends AppCompatActivity {

    /**
     * Holds the value last passed to switchCustomErrorHandling; the activity does not call the SDK
     * when it is created, only when a button is pressed.
     */
    private boolean customHandlingEnabled = false;
    private boolean errorHandledByReceiver = false;
    private TextView  displayView;

    /**
     * One receiver instance is shared by register and unregister, because unregisterReceiver must
     * be given the same object that was registered.
     */
    public CustomCrashReportingBroadcast crashReceiver = new CustomCrashReportingBroadcast();

    private void applyErrorHandlingSetting() {
        GarnoMexSdkFacade.switchCustomErrorHandling(customHandlingEnabled);
        refreshStatusText();
    }

    private void refreshStatusText() {
        String statusText = "isCustomErrorHandlingOn = " + customHandlingEnabled
                + " \nisErrorHandledByExampleBank = " + errorHandledByReceiver;
        // Puts the new status in front of the old text, so the view grows by one status block per
        // refresh.
        statusText += "\n\n" + displayView.getText();
        displayView.setText(statusText);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crash_handling);

        displayView = findViewById(R.id.uDisplayText);
    }

    public void onCustomCrashHandlingDisabled(View target) {
        customHandlingEnabled = false;
        applyErrorHandlingSetting();
    }

    public void onCustomCrashHandlingEnabled(View target) {
        customHandlingEnabled = true;
        applyErrorHandlingSetting();
    }

    public void onSimulateCrashClicked(View target) {
        SupportComponentFactory.getDataController().simulateCrash(this);
    }

    public void onStartCustomHandlingClicked(View target) {
        IntentFilter intentFilter = new IntentFilter("com.calderex.garnomex.SDK_NOTIFICATIONS");
        registerReceiver(crashReceiver, intentFilter);

        errorHandledByReceiver = true;
        refreshStatusText();
    }

    public void onStopCustomHandlingClicked(View target) {
        try {
            // Android throws IllegalArgumentException when the receiver is not registered. In that
            // case the flag keeps its value, but the status is still redrawn below.
            unregisterReceiver(crashReceiver);
            errorHandledByReceiver = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        refreshStatusText();
    }
}
