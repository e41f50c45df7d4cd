/*
 * Declares a single callback kept by @Keep so its name survives code shrinking.
 */
package eu.zenvetec.ctp.ui;

import androidx.annotation.Keep;

@Keep
public interface SensoryBranding {
    void showBrandingUiJni(int brandingType, int colorValue, int timeValue);
}
