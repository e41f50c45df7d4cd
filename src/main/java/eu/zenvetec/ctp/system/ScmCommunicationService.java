/*
 * Base for a bound service that clients reach through IScmCommunicationChannel, plus a helper that
 * relays activity lifecycle broadcasts. Subclasses supply the asset-extraction hooks and the
 * window mode. The binder stub forwards each incoming call to those hooks and converts the mode
 * enum into the integer codes that ScmCommunicationClient translates back. Separately,
 * createAndRegisterScmActivityLifecycleReceiver registers a receiver that turns lifecycle and
 * focus broadcasts into calls on an IActivityLifecycleEventConsumer.
 */
package eu.zenvetec.ctp.system;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import org.slf4j.LoggerFactory;

public abstract class ScmCommunicationService extends Service {

    public abstract void onBeforeAssetExtraction();

    public abstract void onAfterAssetExtraction();


    public enum WindowOperatingMode {
        Default,
        NavigationBarGone,
        Immersive,
        NativeFullscreen
    }

    public abstract WindowOperatingMode getWindowOperatingMode();


    public static final String INTENT_ACTION_SCM_LIFECYCLE_EVENT = "eu.zenvetec.intent.action.scm.gui.LIFECYCLE";

    public static final String INTENT_EXTRA_SCM_LIFECYCLE_EVENT = "eu.zenvetec.intent.extra.scm.gui.LIFECYCLE";
    public static final String INTENT_EXTRA_SCM_ON_WINDOW_FOCUS_CHANGED = "eu.zenvetec.intent.extra.scm.gui.WINDOW_FOCUS_CHANGED";

    /**
     * These are plain codes compared by equality, not bit flags, so 3 means pause rather than
     * resume combined with stop.
     */
    public static final int INTENT_FLAG_SCM_LIFECYCLE_EVENT_RESUME = 0x00000001;
    public static final int INTENT_FLAG_SCM_LIFECYCLE_EVENT_STOP = 0x00000002;
    public static final int INTENT_FLAG_SCM_LIFECYCLE_EVENT_PAUSE = 0x00000003;

    /**
     * Fallback for getIntExtra; no case matches 0, so a lifecycle extra that cannot be read as an
     * int is logged as unhandled.
     */
    private static final int INTENT_FLAG_SCM_LIFECYCLE_EVENT_ERROR = 0x00000000;


    /**
     * Registers the receiver on ctx for the lifecycle action and returns it, so the caller can
     * later unregister it with the same context.
     */
    public static BroadcastReceiver createAndRegisterScmActivityLifecycleReceiver(@NonNull Context ctx, @NonNull IActivityLifecycleEventConsumer forwardTarget) {
        BroadcastReceiver scmLifecyclStateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Both extras are checked independently, so one broadcast can deliver a lifecycle
                // event and a focus change together.
                if (intent.hasExtra(INTENT_EXTRA_SCM_LIFECYCLE_EVENT)) {
                    switch (intent.getIntExtra(INTENT_EXTRA_SCM_LIFECYCLE_EVENT, INTENT_FLAG_SCM_LIFECYCLE_EVENT_ERROR)) {
                        case INTENT_FLAG_SCM_LIFECYCLE_EVENT_RESUME:
                            forwardTarget.onLifecycleResume();
                            break;

                        case INTENT_FLAG_SCM_LIFECYCLE_EVENT_STOP:
                            forwardTarget.onLifecycleStop();
                            break;

                        case INTENT_FLAG_SCM_LIFECYCLE_EVENT_PAUSE:
                            forwardTarget.onLifecyclePause();
                            break;

                        default:
                            LoggerFactory.getLogger(getClass()).error("Received unhandled SCM lifecycle event {}",
                                    intent.getIntExtra(INTENT_EXTRA_SCM_LIFECYCLE_EVENT, INTENT_FLAG_SCM_LIFECYCLE_EVENT_ERROR));
                            break;
                    }
                }

                if (intent.hasExtra(INTENT_EXTRA_SCM_ON_WINDOW_FOCUS_CHANGED)) {
                    forwardTarget.onWindowFocusChanged(
                            intent.getBooleanExtra(INTENT_EXTRA_SCM_ON_WINDOW_FOCUS_CHANGED, false)
                    );
                }
            }
        };

        // Registered as not exported, so broadcasts from other apps do not reach the consumer.
        ContextCompat.registerReceiver(ctx, scmLifecyclStateReceiver, new IntentFilter(INTENT_ACTION_SCM_LIFECYCLE_EVENT), ContextCompat.RECEIVER_NOT_EXPORTED);

        return scmLifecyclStateReceiver;
    }



    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * A single stub per service instance, handed out on every bind.
     */
    private final IScmCommunicationChannel.Stub binder = new IScmCommunicationChannel.Stub() {

        @Override
        public void onBeforeAssetExtraction() {
            ScmCommunicationService.this.onBeforeAssetExtraction();
        }

        @Override
        public void onAfterAssetExtraction() {
            ScmCommunicationService.this.onAfterAssetExtraction();
        }

        // numeric window operating mode for the remote side, -1 if unknown
        @Override
        public int getWindowOperatingMode() {
            // Uses the same codes that ScmCommunicationClient.translateWindowOperatingMode
            // decodes; for example NativeFullscreen is 3 on both sides.
            switch (ScmCommunicationService.this.getWindowOperatingMode()) {
                case Default:
                    return 1;
                case Immersive:
                    return 2;
                case NativeFullscreen:
                    return 3;
                case NavigationBarGone:
                    return 4;
                default:
                    return -1;
            }
        }
    };
}
