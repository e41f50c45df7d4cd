// Stand-in for the sonic-branding SDK (com.sylatix.sonic, not served): its resource table, only the members its classes use.
package resources;

import com.calderex.phonepossdktest.R;

public final class DimenRes {
    public static final int defaultHeight = R.dimen.sonic_default_height;
    public static final int defaultWidth = R.dimen.sonic_default_width;

    private DimenRes() {
    }
}
