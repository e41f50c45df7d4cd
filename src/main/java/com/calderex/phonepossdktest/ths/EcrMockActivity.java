/*
 * Minimal screen that inflates its layout and, when onTransactionHistoryClicked fires, opens
 * ThsActivity through an explicit intent. It keeps no state of its own.
 */
package com.calderex.phonepossdktest.ths;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.calderex.phonepossdktest.R;
import com.calderex.phonepossdktest.ThsActivity;

public class EcrMockActivity extends AppCompatActivity  {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecr_mock);
    }
    public void onTransactionHistoryClicked(View view) {
        Intent intent = new Intent(this, ThsActivity.class);
        startActivity(intent);
    }
}
