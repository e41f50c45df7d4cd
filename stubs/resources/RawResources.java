// Stand-in for the sonic-branding SDK (com.sylatix.sonic, not served): its resource table, only the members its classes use.
package resources;

import com.calderex.phonepossdktest.R;

public final class RawResources {
    /** The sonic sound. */
    public static final int sound = R.raw.sonic_sound;

    private RawResources() {
    }
}
