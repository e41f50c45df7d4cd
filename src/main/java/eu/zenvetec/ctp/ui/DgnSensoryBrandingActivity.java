/*
 * Supplies BaseBrandingActivity with a logger and with DGN branding URIs. Passing true for primary
 * selects dgnBrandingPrimary; passing false selects dgnBrandingSecondary.
 */
package eu.zenvetec.ctp.ui;

import android.content.ContentResolver;
import android.content.res.Resources;
import android.net.Uri;

import eu.zenvetec.ctp.common.CommonResourceIds;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DgnSensoryBrandingActivity extends BaseBrandingActivity {

    @Override
    public Logger getLogger() {
        return LoggerFactory.getLogger(DgnSensoryBrandingActivity.class);
    }

    @Override
    public Uri getBrandingUri(boolean primary) {
        Resources resources = getResources();

        if (primary) {
            return new Uri
                    .Builder()
                    .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                    .authority(resources.getResourcePackageName(CommonResourceIds.dgnBrandingPrimary))
                    .appendPath(resources.getResourceTypeName(CommonResourceIds.dgnBrandingPrimary))
                    .appendPath(resources.getResourceEntryName(CommonResourceIds.dgnBrandingPrimary))
                    .build();
        } else {
            return new Uri
                    .Builder()
                    .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                    .authority(resources.getResourcePackageName(CommonResourceIds.dgnBrandingSecondary))
                    .appendPath(resources.getResourceTypeName(CommonResourceIds.dgnBrandingSecondary))
                    .appendPath(resources.getResourceEntryName(CommonResourceIds.dgnBrandingSecondary))
                    .build();
        }
    }
}
