/*
 * Checks that the manifest names RestrictedManageSpaceActivity as the app's manage-space activity,
 * the screen Android opens from the app's storage settings. It also checks that the activity shows
 * its text view with the restricted-message string.
 */
package eu.zenvetec.ctp.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import eu.zenvetec.ctp.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RestrictedManageSpaceActivityTest {

    @Test
    public void manageSpaceScreenIsTheAppsAndOpensWithItsLayout() throws PackageManager.NameNotFoundException {
        Application app = ApplicationProvider.getApplicationContext();
        // manageSpaceActivityName comes from the manifest's manageSpaceActivity attribute.
        String manageSpace = app.getPackageManager().getApplicationInfo(app.getPackageName(), 0).manageSpaceActivityName;
        assertEquals(RestrictedManageSpaceActivity.class.getName(), manageSpace);

        RestrictedManageSpaceActivity activity = Robolectric.buildActivity(RestrictedManageSpaceActivity.class).setup().get();
        TextView text = activity.findViewById(R.id.manage_space_text);
        assertTrue(text.isShown());
        // The text on screen must equal the string resource, not only be visible.
        assertEquals(app.getString(R.string.manage_space_restricted), text.getText().toString());
    }
}
