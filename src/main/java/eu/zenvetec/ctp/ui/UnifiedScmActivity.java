/*
 * Trampoline activity that forwards its launching intent, extras included, to the landscape or
 * portrait variant that matches the device orientation. It then finishes, so only the variant
 * remains.
 */
package eu.zenvetec.ctp.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import eu.zenvetec.ctp.system.DeviceOrientation;

import org.slf4j.LoggerFactory;

public class UnifiedScmActivity extends AppCompatActivity {

    private Class<?> getTargetClass() {
        switch (DeviceOrientation.fromContext(this)) {
            case LANDSCAPE:
                return UnifiedScmActivityLandscape.class;

            case PORTRAIT:
                return UnifiedScmActivityPortrait.class;

            default:
                // Unknown orientations fall back to portrait after logging.
                LoggerFactory.getLogger(getClass()).error("Unhandled orientation");
                return UnifiedScmActivityPortrait.class;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Works on a copy, so the original intent stays untouched.
        Intent intent =  new Intent(getIntent());

        // forward to the orientation specific activity without animation and without the NEW_TASK flag
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // Masking clears only NEW_TASK and keeps every other flag of the original intent.
        intent.setFlags(intent.getFlags() & ~Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.setClass(this, getTargetClass());
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }
}
