// Stand-in for the sonic-branding SDK (com.sylatix.sonic, not served): its resource table, only the members its classes use.
package resources;

import com.calderex.phonepossdktest.R;

public final class ColorRes {
    public static final int canvasColor = R.color.sonic_canvas;
    public static final int shapeColor = R.color.sonic_shape;

    private ColorRes() {
    }
}
