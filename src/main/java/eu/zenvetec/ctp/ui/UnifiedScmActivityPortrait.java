/*
 * Hosts the SCM screen as an activity, wrapping the main lifecycle callbacks in before and after
 * calls to a PlatformScmActivityBehaviour and broadcasting resume, pause and stop events to its
 * own package. onCreate first waits up to two seconds for native libraries and hands off to
 * WaitForLibsLoadedActivity if they are not ready. Otherwise it configures the window, wires
 * observers for the self-finish trigger and the HtmlGuiChannel streams, and pads the content by
 * the system bar insets. Orientation requests from the channel either lock the screen or enable a
 * tilt listener, and both paths go through setScreenOrientationInternal, which skips repeated
 * requests. Static helpers forward to private instance methods, and another pair passes UI events
 * to native code.
 */
package eu.zenvetec.ctp.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.Lifecycle;

import eu.zenvetec.ctp.AppAnchorBase;
import eu.zenvetec.ctp.common.CommonIds;
import eu.zenvetec.ctp.common.CommonLayouts;
import eu.zenvetec.ctp.common.CommonThemes;
import eu.zenvetec.ctp.system.ScmCommunicationService;
import eu.zenvetec.ctp.system.DeviceOrientation;
import eu.zenvetec.ctp.ui_html.AccessibilityModeHandler;
import eu.zenvetec.ctp.ui_html.HtmlGuiChannel;

import compat.WindowAttributesHelper;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rub.util.TriggerSource;

public class UnifiedScmActivityPortrait extends AppCompatActivity {

    /**
     * Tilt angles in degrees from OrientationEventListener: within 45 of 0 counts as upright, 135
     * to 225 counts as upside down, and the ranges in between are sideways and ignored.
     */
    private static final int PORTRAIT_UPPER_BOUND = 45;
    private static final int LANDSCAPE_LOWER_BOUND = 135;
    private static final int LANDSCAPE_UPPER_BOUND = 225;
    private static final int ROTATION_LEFT_BOUND = 315;
    private static final int ANGLE_0   = 0;
    private static final int ANGLE_45  = 45;
    private static final int ANGLE_180 = 180;

    private Logger log;
    private final PlatformScmActivityBehaviour platformBehaviour = new PlatformScmActivityBehaviourImpl();
    /**
     * Starts unspecified, so the first request through setScreenOrientationInternal always differs
     * and is applied; after that it holds the last orientation requested.
     */
    private int currentOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    private OrientationEventListener orientationListener;
    private DisplayRotationListener displayListener;
    /**
     * Decides whether the tilt listener may pick portrait or reverse portrait; only
     * onScreenOrientationChanged sets it, and updateOrientationListener reads it.
     */
    private boolean sensorRotationAllowed = false;
    /**
     * Created only when the classic content layout is used; while it is null, key events fall
     * through to the default activity handling.
     */
    private KeyEventHandler inputHandler;

    /**
     * Native check; when it returns false, onCreate marks the window secure, which blocks
     * screenshots.
     */
    public static native boolean isUsingTestKeys();

    public static final Object LOCK = new Object();
    /**
     * Static forwarders to the private handlers, used by the observers and listeners that onCreate
     * sets up.
     */
    public static void notifyScreenOrientation(UnifiedScmActivityPortrait instance, int orientation) { instance.onScreenOrientationChanged(orientation); }
    public static void notifyScreenRecording(UnifiedScmActivityPortrait instance, Boolean isRecording) { instance.onScreenRecordingChange(isRecording); }

    public static WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) { return applySystemBarPadding(v, insets);};
    public static void handleFinishRequest(UnifiedScmActivityPortrait instance, SelfFinishTrigger.Action req) { instance.handleSelfFinish(req);}
    public static void handleAmhConfig(UnifiedScmActivityPortrait instance, AccessibilityModeHandler.HandlerSettings config) { instance.updateAmhConfig(config);}
    public static void handleAutoOrientation(UnifiedScmActivityPortrait instance, int orientation) { instance.onAutoOrientationChanged(orientation);}

    @Override
    public void onCreate(Bundle savedInstanceState) {

        log = LoggerFactory.getLogger(getClass());
        log.info("onCreate of instance {} by {} from {}", this, getIntent().toUri(0), getReferrer());

        // Reset before anything observes the trigger, so a finish request left over from an
        // earlier instance is not acted on.
        AppAnchorBase.getInstance().getScmSelfFinishTrigger().setValue(SelfFinishTrigger.Action.NO_ACTION);

        // Platform hooks run in pairs, with true before the framework call and false after it.
        platformBehaviour.onCreate(this, true);

        // On timeout super.onCreate must still be called, as the framework requires, before
        // handing off to the waiting activity, which launches the orientation-specific activity
        // once the libraries load.
        if(!AppAnchorBase.getInstance().waitUntilNativeLibsLoaded(2, TimeUnit.SECONDS)){
            super.onCreate(savedInstanceState);
            log.warn("Libs not loaded, bail out into waiter");
            Intent waiter = new Intent(this, WaitForLibsLoadedActivity.class);
            startActivity(waiter);
            finishAndRemoveTask();
            return;
        }

        // In immersive mode the full-screen flag is set here, and applyWindowFlags hides the
        // system bars again on each resume and new intent.
        if(ScmCommunicationService.WindowOperatingMode.Immersive.equals(AppAnchorBase.getInstance().getWindowOperatingMode())) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        if(isUsingTestKeys()){
            log.info("Test keys are loaded. Allow screenshots.");
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }


        // From API 31, non-system overlay windows are hidden while this window is shown.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            getWindow().setHideOverlayWindows(true);
        }

        // With an HTML view present, the HTML theme is set before super.onCreate so it is in place
        // when views are inflated, and no content layout or key handler is installed further down.
        if(DisplayRotationListener.getHtmlView(this) != null){
            setTheme(CommonThemes.HTML_SCM_THEME);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                getWindow().setDecorFitsSystemWindows(false);
            }
        }

        // Draws edge to edge; setupContentInsets then pads the content view by the system bars so
        // content does not sit under them.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        super.onCreate(savedInstanceState);

        // An intent carrying the launch flag only closes this task, and none of the observers or
        // listeners below are set up.
        if (PlatformScmActivityBehaviour.hasLaunchFlag(getIntent())) {
            log.debug("Finish {} inside onCreate", this);
            finishAndRemoveTask();
            return;
        }

        AppAnchorBase.getInstance().getScmSelfFinishTrigger().observe(this, (SelfFinishTrigger.Action request) -> UnifiedScmActivityPortrait.handleFinishRequest(this, request));

        orientationListener = new OrientationEventListener(this) {
            @Override
            public void onOrientationChanged(int orientation) {
                UnifiedScmActivityPortrait.handleAutoOrientation(UnifiedScmActivityPortrait.this, orientation);
            }
        };

        // Must come before setContentView, because window features cannot be requested once
        // content has been set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

        // Replaces any display listener already held, so only one is registered at a time.
        startDisplayListener();

        if (DisplayRotationListener.getHtmlView(this) == null) {
            setContentView(CommonLayouts.SCM_CONTENT_LAYOUT);
            inputHandler = new KeyEventHandler( this, this, findViewById(android.R.id.content));
        }

        Optional.ofNullable(getSupportActionBar())
                .ifPresent(ActionBar::hide);

        platformBehaviour.onCreate(this, false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            final WindowManager.LayoutParams lp = getWindow().getAttributes();
            WindowAttributesHelper.configure(lp);
        }

        // Channel updates reach the handlers below: accessibility settings, screen-recording state
        // and the requested orientation.
        HtmlGuiChannel.getInstance().amhConfig().observe(this, this::updateAmhConfig);
        HtmlGuiChannel.getInstance().screenRecording().observe(this, this::onScreenRecordingChange);
        HtmlGuiChannel.getInstance().getScreenOrientationObservable().observe(this, this::onScreenOrientationChanged);
        setupContentInsets();
    }

    @Override
    public void onStart() {
        platformBehaviour.onStart(this, true);
        super.onStart();
        platformBehaviour.onStart(this, false);
    }

    @Override
    public void onResume() {
        log.info("onResume of instance {}", this);
        platformBehaviour.onResume(this, true);
        // Desired window flags are read afresh from the platform behaviour on every resume and on
        // every new intent.
        applyWindowFlags();
        // Lifecycle broadcast limited to this app's package by setPackage; the extra is 1 on
        // resume, 3 on pause and 2 on stop.
        Intent resume = new Intent("eu.zenvetec.intent.action.scm.gui.LIFECYCLE");
        resume.putExtra("eu.zenvetec.intent.extra.scm.gui.LIFECYCLE", 1);
        resume.setPackage(getPackageName());
        this.sendBroadcast(resume);
        super.onResume();
        // Re-enables the tilt listener only if sensor rotation is allowed, since onPause always
        // disables it.
        updateOrientationListener();
        platformBehaviour.onResume(this, false);
    }

    @Override
    public void onPause() {
        log.info("onPause of instance {}", this);
        platformBehaviour.onPause(this, true);
        super.onPause();
        // Stops tilt updates while the activity is not in the foreground.
        orientationListener.disable();
        platformBehaviour.onPause(this, false);
        Intent pause = new Intent("eu.zenvetec.intent.action.scm.gui.LIFECYCLE");
        pause.putExtra("eu.zenvetec.intent.extra.scm.gui.LIFECYCLE", 3);
        pause.setPackage(getPackageName());
        this.sendBroadcast(pause);
    }

    @Override
    public void onStop() {
        log.info("onStop of instance {}", this);
        platformBehaviour.onStop(this, true);
        super.onStop();
        platformBehaviour.onStop(this, false);
        Intent stop = new Intent("eu.zenvetec.intent.action.scm.gui.LIFECYCLE");
        stop.putExtra("eu.zenvetec.intent.extra.scm.gui.LIFECYCLE", 2);
        stop.setPackage(getPackageName());
        this.sendBroadcast(stop);
    }

    @Override
    public void onDestroy() {
        log.debug("onDestroy instance {}", this);
        platformBehaviour.onDestroy(this, true);
        // Unregisters and releases the display listener before the framework destroy runs.
        stopDisplayListener();
        super.onDestroy();
        platformBehaviour.onDestroy(this, false);
    }

    @Override
    public void onNewIntent(Intent intent) {
        log.debug("Received new intent: {} from {}, instance is {}", intent.toUri(0), getReferrer(), this);
        // As in onCreate, a finish request pending from before this intent is cleared.
        AppAnchorBase.getInstance().getScmSelfFinishTrigger().setValue(SelfFinishTrigger.Action.NO_ACTION);
        super.onNewIntent(intent);
        platformBehaviour.onNewIntent(this, intent);
        applyWindowFlags();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the classic handler exists it fully owns key events, and super is not called.
        if(inputHandler!= null) { return inputHandler.onKeyDown(keyCode, event); }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if(inputHandler!= null) { return inputHandler.onKeyUp(keyCode, event); }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(inputHandler!= null) {inputHandler.onWindowFocusChanged(hasFocus);}
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        log.debug("onConfigurationChanged: newConfig={} orientation={}", newConfig, newConfig.orientation);
    }

    /**
     * Turns the bit mask from getForceForegroundBehaviour into window state: for example
     * 0x00000080 (FLAG_KEEP_SCREEN_ON) keeps the screen on and switches turn-screen-on off, while
     * 0x00200080 also sets turn-screen-on and, on a non-interactive device, wakes it.
     */
    private void applyWindowFlags() {

        int desiredFlags = platformBehaviour.getForceForegroundBehaviour();
        log.debug("Desired window flags: {}, instance is {}", String.format("0x%08X", desiredFlags), this);

        final Window window = getWindow();
        log. debug("window = {}", window);
        if (window != null) {

            if ((desiredFlags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0) {
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
            else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }

            boolean turnUserScreenOn = false;
            if ((desiredFlags & WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON) != 0) {
                this.setTurnScreenOn(true);
                turnUserScreenOn = true;
            }
            else {
                this.setTurnScreenOn(false);
            }

            final PowerManager powerManager = (PowerManager) this.getSystemService(POWER_SERVICE);
            int wakeFlags = (PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP);
            // The dim wake lock with ACQUIRE_CAUSES_WAKEUP is acquired for at most 5000 ms, and
            // only when the device is not interactive and the mask asks to turn the screen on.
            PowerManager.WakeLock wakeLock = powerManager.newWakeLock(wakeFlags, "Scm::WakeLock");
            if (!powerManager.isInteractive() && turnUserScreenOn) {
                wakeLock.acquire(5000);
                log. debug("Wakelock acquired, Screen should turn on");
            }

            // In immersive mode the status and navigation bars are hidden and reappear briefly
            // when the user swipes.
            if( ScmCommunicationService.WindowOperatingMode.Immersive.equals(AppAnchorBase.getInstance().getWindowOperatingMode())) {
                WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
                if (insetsController != null) {
                    insetsController.hide(WindowInsetsCompat.Type.statusBars() | WindowInsetsCompat.Type.navigationBars());
                    insetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                }
            }
        }
    }

    private void onScreenRecordingChange(Boolean isRecording) {
        log.info("onScreenRecordingChange {}", isRecording);
        // Null counts as not recording, so the secure flag is requested only for an explicit true.
        platformBehaviour.setSecureFlag(this, Boolean.TRUE.equals(isRecording));
    }

    /**
     * Pads the view by the system bar insets and returns CONSUMED, so descendant views do not pad
     * for the same insets again.
     */
    private static WindowInsetsCompat applySystemBarPadding(View v, WindowInsetsCompat insets) {
        Insets systemBars;
        systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        return WindowInsetsCompat.CONSUMED;
    }

    /**
     * Maps tilt degrees to portrait or reverse portrait. For example, 20 or 340 gives portrait, as
     * do the edges 45 and 315. Anything from 135 through 225, such as 180, gives reverse portrait.
     * Readings of 90 or 270 return without a change, and an unknown reading is ignored.
     */
    private void onAutoOrientationChanged(int orientation) {
        log.debug("autoOrientationChanged degrees={}", orientation);
        if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
            return;
        }
        if( orientation < ROTATION_LEFT_BOUND && orientation > PORTRAIT_UPPER_BOUND) {
            if(orientation <LANDSCAPE_LOWER_BOUND || orientation > LANDSCAPE_UPPER_BOUND) {
                // sideways positions do not change the orientation
                return;
            }
            // device is held upside down
            setScreenOrientationInternal(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
        } else {
            // upright portrait mode with some range below and above 0 degrees
            setScreenOrientationInternal(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Fixed orientations turn the tilt listener off and are requested directly. The two sensor
     * variants only turn the listener on and leave the choice to onAutoOrientationChanged, which
     * picks portrait or reverse portrait. Any other value is ignored.
     */
    private void onScreenOrientationChanged(int orientation) {
        log.info("screen orientation changed to {}", orientation);

        switch (orientation) {
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
                sensorRotationAllowed = false;
                updateOrientationListener();
                setScreenOrientationInternal(orientation);
                break;
            case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
                sensorRotationAllowed = false;
                updateOrientationListener();
                setScreenOrientationInternal(orientation);
                break;
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT:
                sensorRotationAllowed = false;
                updateOrientationListener();
                setScreenOrientationInternal(orientation);
                break;
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE:
                sensorRotationAllowed = true;
                updateOrientationListener();
                break;
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT:
                sensorRotationAllowed = true;
                updateOrientationListener();
                break;
        }
    }

    /**
     * Called at the end of onCreate, after any content layout has been set.
     */
    public void setupContentInsets() {
        final View contentView = findViewById(android.R.id.content);

        // Pad the content view by the system bar insets
        ViewCompat.setOnApplyWindowInsetsListener(contentView, UnifiedScmActivityPortrait::applySystemBarPadding);

        // Request to apply the insets immediately
        ViewCompat.requestApplyInsets(contentView);
    }

    /**
     * Calls setRequestedOrientation only when the value differs from the last one set, so a run of
     * tilt readings in the same range does not request the same orientation again.
     */
    private void setScreenOrientationInternal(int orientation) {
        if(currentOrientation != orientation) {
            setRequestedOrientation(orientation);
            currentOrientation = orientation;
            log.debug("setScreenOrientationInternal {}", orientationName(orientation));
        }
    }

    /**
     * Used only for logging; values without a case are shown as their number.
     */
    private static String orientationName(int orientation) {
        switch (orientation) {
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
                return "SCREEN_ORIENTATION_LANDSCAPE";
            case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
                return "SCREEN_ORIENTATION_PORTRAIT";
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT:
                return "SCREEN_ORIENTATION_REVERSE_PORTRAIT";
            default:
                return "Unknown: " + orientation;
        }
    }

    /**
     * Returns with a warning if the display service is unavailable; the null handler makes
     * callbacks arrive on the calling thread's looper.
     */
    private void startDisplayListener() {
        DisplayManager dm = (DisplayManager) getSystemService(DISPLAY_SERVICE);
        if (dm == null) {
            log.warn("Failed to get DisplayManager");
            return;
        }
        stopDisplayListener();

        displayListener = new DisplayRotationListener(this);
        dm.registerDisplayListener(displayListener, null);
        displayListener.start();
    }

    /**
     * Does nothing when no listener is held, so both startDisplayListener and onDestroy can call
     * it.
     */
    private void stopDisplayListener() {
        if (displayListener != null) {
            DisplayManager dm = (DisplayManager) getSystemService(DISPLAY_SERVICE);
            if (dm != null) {
                dm.unregisterDisplayListener(displayListener);
            }
            displayListener.release();
            displayListener = null;
        }
    }

    /**
     * Acts only while resumed: a finish request closes the task and resets the trigger to
     * NO_ACTION so it is not handled twice, and other actions are only logged. Before resume, the
     * trigger's current value is posted back to it, which delays the request.
     */
    private void handleSelfFinish(SelfFinishTrigger.Action request) {
        if(getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)){
            log.info("Self finish trigger sees {}", request);
            if(SelfFinishTrigger.Action.REQUEST_FINISH_SELF.equals(request)){
                finishAndRemoveTask();
                AppAnchorBase.getInstance().getScmSelfFinishTrigger().postValue(SelfFinishTrigger.Action.NO_ACTION);
            }
        } else {
            log.debug("Delay self finish trigger with {}", request);
            TriggerSource<SelfFinishTrigger.Action> trigger = AppAnchorBase.getInstance().getScmSelfFinishTrigger();
            trigger.postValue(trigger.getValue());
        }
    }

    /**
     * Any exception from applying the settings is logged and swallowed, so the observer callback
     * does not throw.
     */
    private void updateAmhConfig(@NonNull AccessibilityModeHandler.HandlerSettings handlerConfig) {
        try {
            applyAmhConfig(handlerConfig);
        } catch (Exception e) {
            log.error("Failed to updateAmhConfig due to: ", e);
        }
    }

    private void applyAmhConfig(@NonNull AccessibilityModeHandler.HandlerSettings handlerConfig) {
        // If no view with the handler id is in the hierarchy, the settings are dropped.
        AccessibilityModeHandler amh = findViewById(CommonIds.HTML_HANDLER_ID);
        if (null == amh) {
            return;
        }

        amh.setConfig(handlerConfig);
    }

    /**
     * The one place that maps sensorRotationAllowed to the listener state; it runs on resume and
     * on each orientation request from the channel.
     */
    private void updateOrientationListener(){
        if(sensorRotationAllowed){
            orientationListener.enable();
        } else {
            orientationListener.disable();
        }
    }

    private static native void postUserInterfaceEvent(byte[] utf8Json, boolean pageLoadEvent);

    /**
     * Encodes the event as UTF-8 for the native call, then zeroes the byte array so the encoded
     * event does not stay in that buffer after posting.
     */
    public static void sendUserInterfaceEvent(String eventJson, boolean pageLoadEvent) {
        byte[] utf8Json = eventJson.getBytes(StandardCharsets.UTF_8);
        postUserInterfaceEvent(utf8Json, pageLoadEvent);
        Arrays.fill(utf8Json, (byte)0);
    }

    /**
     * Picks the activity class for the device orientation; any orientation other than portrait or
     * landscape is logged as an error and falls back to the portrait class.
     */
    public static Class<?> getOrientationActivityClass(Context context) {
        return switch (DeviceOrientation.fromContext(context)) {
            case PORTRAIT -> UnifiedScmActivityPortrait.class;
            case LANDSCAPE -> UnifiedScmActivityLandscape.class;
            default -> {
                LoggerFactory.getLogger(UnifiedScmActivityPortrait.class).error("Unhandled orientation");
                yield UnifiedScmActivityPortrait.class;
            }
        };
    }


    public enum DisplayMode {Classic, Html, SplitScreen};
}
