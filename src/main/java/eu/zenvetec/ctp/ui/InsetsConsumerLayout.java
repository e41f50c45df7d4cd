/*
 * A ConstraintLayout that, on Android 15 (API 35) and later, turns the system bar and display
 * cutout insets into its own margins and consumes them, so its children are not inset again. On
 * older releases, or when its layout params carry no margins, inset handling is left as it is.
 */
package eu.zenvetec.ctp.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Insets;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.WindowInsets;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class InsetsConsumerLayout extends ConstraintLayout {
    public InsetsConsumerLayout(@NonNull Context context) {
        super(context);
    }

    public InsetsConsumerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InsetsConsumerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public InsetsConsumerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @SuppressLint("NewApi")
    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        // Below API 35 the normal ConstraintLayout dispatch applies; the SuppressLint covers the
        // newer inset calls that follow this check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            return super.onApplyWindowInsets(insets);
        }

        ViewGroup.LayoutParams params = getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams marginParams) {
            // The ignoring-visibility query returns bar sizes even while the bars are hidden, so
            // the margins stay stable. For example, a 24px status bar and a 48px navigation bar
            // give a top margin of 24 and a bottom margin of 48.
            Insets systemBars = insets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars() | WindowInsets.Type.displayCutout());
            marginParams.setMargins(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            // Setting the params again requests a new layout so the changed margins take effect.
            setLayoutParams(params);
            return WindowInsets.CONSUMED;
        }

        // Without margin params the insets pass through unchanged to the default dispatch.
        return insets;
    }
}
