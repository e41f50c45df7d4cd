/*
 * Bridges calls from native code into the Java UI side. Each public method carries @Keep, so code
 * shrinking neither removes nor renames it and native code can still find it by name. Most methods
 * decode UTF-8 byte arrays into strings or build settings objects and post them to the
 * HtmlGuiChannel singleton or the app anchor. Others report device state back to native code, such
 * as orientation and WebView version. The wrapped service shell supplies the context, the
 * safeToShowScmActivity counter and the notification builder.
 */
package eu.zenvetec.ctp;

import android.content.pm.PackageInfo;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.webkit.WebViewCompat;

import eu.zenvetec.ctp.system.DeviceOrientation;
import eu.zenvetec.ctp.ui.SelfFinishTrigger;
import eu.zenvetec.ctp.ui.SensoryBranding;
import eu.zenvetec.ctp.ui.SensoryBrandingLauncher;
import eu.zenvetec.ctp.ui.UnifiedScmActivityPortrait;
import eu.zenvetec.ctp.ui_html.AccessibilityModeHandler;
import eu.zenvetec.ctp.ui_html.HtmlGuiChannel;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ScmJniBase {
    private final Logger logger = LoggerFactory.getLogger(ScmJniBase.class);
    protected final ServiceShellForScmLike context;
    private final SensoryBranding sensoryBranding;

    public ScmJniBase(@NonNull ServiceShellForScmLike context) {
        this.context = context;
        // One launcher is created per bridge and returned by getSensoryBranding, so native code
        // always receives the same instance.
        this.sensoryBranding = new SensoryBrandingLauncher(context);
    }

    @Keep
    public void configureAmh(boolean interceptTouches, String okText, String cancelText, String languageCode, String promptText) {
        AccessibilityModeHandler.HandlerSettings settings = new AccessibilityModeHandler.HandlerSettings();
        settings.interceptTouches = interceptTouches;
        settings.okText = okText;
        settings.cancelText = cancelText;
        settings.languageCode = languageCode;
        settings.promptText = promptText;

        // Each call builds a new settings object and posts it whole, instead of changing a shared
        // one.
        HtmlGuiChannel.getInstance().amhConfig().postValue(settings);
    }

    @Keep
    public void configureKeyboardDesigns(@NonNull byte[] jsonAsUtf8Bytes) {
        final String jsonString = new String(jsonAsUtf8Bytes, StandardCharsets.UTF_8);
        // Designs are added with the shell as context, whereas configureKeyboardLayouts passes
        // only the JSON.
        HtmlGuiChannel.getInstance().keyboard.addDesigns(context, jsonString);
    }

    @Keep
    public void configureKeyboardLayouts(@NonNull byte[] jsonAsUtf8Bytes) {
        final String jsonString = new String(jsonAsUtf8Bytes, StandardCharsets.UTF_8);
        HtmlGuiChannel.getInstance().keyboard.addLayouts(jsonString);
    }

    @Keep
    public void finishScmActivity() {
        logger.debug("finishScmActivity called from C++ lang on object {}", this);
        AppAnchorBase.getInstance().getScmSelfFinishTrigger().postValue(SelfFinishTrigger.Action.REQUEST_FINISH_SELF);
    }

    @Keep
    public int getScreenOrientation() {
        // Native code receives the enum ordinal, so reordering the DeviceOrientation constants
        // changes the numbers it sees.
        return DeviceOrientation.current(context).ordinal();
    }

    @Keep
    public SensoryBranding getSensoryBranding() {
        return sensoryBranding;
    }

    @Keep
    public String getWebViewVersion() {
        PackageInfo pInfo = WebViewCompat.getCurrentWebViewPackage(context);
        // Returns "N/A" when no WebView package is currently available.
        return pInfo == null ? "N/A" : pInfo.versionName;
    }

    @Keep
    public void onAfterInitialScmRendering() {
        // Counting down safeToShowScmActivity releases whatever waits on it. Only after this first
        // rendering does the service notification become tappable.
        context.safeToShowScmActivity.countDown();
        ServiceNotificationHelper.makeNotificationTappable(context.getNotificationBuilder(), context);
    }

    @Keep
    public void postDisplayRequest(@NonNull String appPath, @NonNull byte[] jsonAsUtf8Bytes) {
        File appDir = new File(appPath);
        final String jsonString = new String(jsonAsUtf8Bytes, StandardCharsets.UTF_8);
        HtmlGuiChannel.getInstance().setDisplayRequestAndNotify(appDir, jsonString);
    }

    @Keep
    public void postUpdatedJson(@NonNull byte[] jsonAsUtf8Bytes) {
        final String jsonString = new String(jsonAsUtf8Bytes, StandardCharsets.UTF_8);
        HtmlGuiChannel.getInstance().addJSONRequestAndNotify(jsonString);
    }

    @Keep
    public void setActivityForScmContent(String activityName) {
        logger.debug("setActivityForScmContent to {}", activityName);
        // Maps "Native" to the classic display mode and "WebView" to the HTML mode. Any other
        // name, null included, throws UnsupportedOperationException back to the native caller.
        if ("Native".equals(activityName)) {
            HtmlGuiChannel.getInstance().getUiModeLiveData().postValue(UnifiedScmActivityPortrait.DisplayMode.Classic);
        }
        else if ("WebView".equals(activityName)) {
            HtmlGuiChannel.getInstance().getUiModeLiveData().postValue(UnifiedScmActivityPortrait.DisplayMode.Html);
        }
        else {
            throw new UnsupportedOperationException("Unknown activityName provided: " + activityName);
        }
    }

    @Keep
    public void setScreenOrientation(int orientation) {
        logger.debug("setScreenOrientation called from C++ land {}", orientation);
        HtmlGuiChannel.getInstance().getScreenOrientationObservable().postValue(orientation);
    }

    @Keep
    public int setScreenRotation(int rotation) {
        // Always returns -1 and leaves the rotation unchanged.
        return -1;
    }

    @Keep
    public void startScmActivity() {
        logger.debug("startNativeActivity called from C++ land on object {}", this);
        PlatformSpecificNativeService.startScmActivity(context);
    }

}
