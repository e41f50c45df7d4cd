/*
 * Supplies BaseBrandingActivity with a logger and a single girocard branding URI.
 */
package eu.zenvetec.ctp.ui;

import android.content.ContentResolver;
import android.content.res.Resources;
import android.net.Uri;

import eu.zenvetec.ctp.common.CommonResourceIds;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GirocardSensoryBrandingActivity extends BaseBrandingActivity {

    @Override
    public Logger getLogger() {
        return LoggerFactory.getLogger(GirocardSensoryBrandingActivity.class);
    }

    @Override
    public Uri getBrandingUri(boolean primary) {
        Resources resources = getResources();

        return new Uri
                .Builder()
                .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(resources.getResourcePackageName(CommonResourceIds.girocardBranding))
                .appendPath(resources.getResourceTypeName(CommonResourceIds.girocardBranding))
                .appendPath(resources.getResourceEntryName(CommonResourceIds.girocardBranding))
                .build();
    }
}
