/*
 * Declares the callbacks one implementing object must supply for display, input, LEDs, screen
 * orientation and rotation, keyboard setup, and access to branding and NFC objects. @Keep stops
 * code shrinking from removing or renaming the interface and its methods, so callers that look
 * these names up keep finding them.
 */
package eu.zenvetec.ctp;

import androidx.annotation.Keep;

import eu.zenvetec.ctp.hw.NfcReader;
import eu.zenvetec.ctp.ui.SensoryBranding;

@Keep
public interface ScmJni {
    void setScreenBrightness(int brightnessValue);

    void onAfterInitialScmRendering();

    void finishScmActivity();

    void startScmActivity();

    void setActivityForScmContent(String activityName);

    void updatePinpadInputField(String attemptCount);

    void postDisplayRequest(String cmdname, byte[] modulePayload);

    void setTouchableArea(String moduleName, int left, int top, int right, int bottom);

    void applyLedMask(int ledMask);

    void configureKeyboardLayouts(byte[] byteArray);

    void configureAmh(boolean shouldShowPreview, String alignment, String line1, String line2, String line3);

    void configureKeyboardDesigns(byte[] byteArray);

    void postUpdatedJson(byte[] moduleNamePayload);

    void setVirtualKeyboardDimensions(int inputFieldWidthInPixels, int inputFieldHeightInPixels);

    String getWebViewVersion();

    void setScreenOrientation(int screenOrientation);

    int getScreenOrientation();

    int setScreenRotation(int rotation);

    SensoryBranding getSensoryBranding();

    NfcReader getNfcReader();
}
