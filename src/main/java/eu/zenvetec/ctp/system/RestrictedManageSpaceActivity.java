/*
 * Activity that only inflates the activityRestrictedManageSpace layout and has no other behaviour
 * of its own.
 */
package eu.zenvetec.ctp.system;

import android.app.Activity;
import android.os.Bundle;

import eu.zenvetec.ctp.common.CommonLayouts;

public class RestrictedManageSpaceActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(CommonLayouts.activityRestrictedManageSpace);
    }
}
