// Stand-in for the sonic-branding SDK (com.sylatix.sonic, not served): its resource table, only the members its classes use.
package resources;

import com.calderex.phonepossdktest.R;

public final class StyleableRes {
    public static final int[] SonicView = R.styleable.SonicView;
    public static final int SonicView_keepBackground = R.styleable.SonicView_keepBackground;

    private StyleableRes() {
    }
}
