/*
 * A diagnostic screen whose handlers each run one device check and write the outcome as text into
 * one result view through showResult, replacing the previous result. The checks cover root
 * detection, NFC presence and state, OS version and patch level, Play services availability, and
 * power-saving mode.
 */
package com.calderex.phonepossdktest;

import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import com.calderex.phonepossdktest.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.scottyab.rootbeer.RootBeer;


public class DeviceUsabilityActivity extends AppCompatActivity {

    /**
     * The two root checks run separately, so both answers appear side by side in one result.
     */
    public void onRootBeerCheckClicked(View view) {
        RootBeer rootBeer = new RootBeer(this);
        showResult("rootbeer has 2 main checks  and here are results, \n check:isRooted = " + rootBeer.isRooted() +
                "\n check:isRootedWithBusyBox = " + rootBeer.isRootedWithBusyBoxCheck());
    }

    /**
     * The text view is looked up on every call, so this works from any handler once onCreate has
     * set the layout.
     */
    public void showResult(String resultString) {
        AppCompatTextView uResultText = findViewById(R.id.uResultText);
        uResultText.setText(resultString);
    }

    /**
     * getDefaultAdapter returns null on a phone without NFC hardware, so isEnabled then throws and
     * the catch reports NFC as absent. Any other exception ends in the same message.
     */
    public void onNfcCheckClicked(View view) {
        try {
            NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(this);
            boolean isNFCOn = nfcAdapter.isEnabled();
            showResult("NFC hardware is present. Nfc is enabled = " + isNFCOn);
        } catch (Exception e) {
            showResult("NFC is not present on the phone");
        }
    }

    public void onAndroidVersionChecked(View view) {
        showResult("patch level = " + Build.VERSION.SECURITY_PATCH + "\n" + "and osVersion int = " + Build.VERSION.SDK_INT);
    }

    public void onSafetyNetExistenceCheckClicked(View view) {
        // Any status other than SUCCESS, for example Play services missing or needing an update,
        // is shown as false.
        showResult("safetynet feature is part of google play services. checking if google play services are available. result = " + (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS));
    }

    public void onPowerSavingCheckClicked(View view) {
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        boolean isPowerSaveModeOn = powerManager.isPowerSaveMode();
        showResult("power saving mode on = " + isPowerSaveModeOn);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_usability);
    }
}
