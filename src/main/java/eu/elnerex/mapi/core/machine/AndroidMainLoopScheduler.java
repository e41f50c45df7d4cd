/*
 * Runs callbacks on the Android main thread when Android classes are present, and directly on the
 * caller's thread otherwise, through a lazily created shared instance.
 */
package eu.elnerex.mapi.core.machine;

import android.os.Handler;
import android.os.Looper;

public class AndroidMainLoopScheduler {

    public enum PLATFORM {
        ANDROID, OTHER;
    }

    public interface Executable {
        void execute();
    }

    private static AndroidMainLoopScheduler instance;

    public static AndroidMainLoopScheduler instance() {
        if (instance == null) {
            instance = new AndroidMainLoopScheduler();
        }
        return instance;
    }

    private Handler handler;

    private PLATFORM platform() {
        try {
            // Loading android.os.Build succeeds only where Android classes exist; this check
            // repeats on every execute call.
            Class.forName("android.os.Build");
            return PLATFORM.ANDROID;
        }
        catch (ClassNotFoundException e) {
            return PLATFORM.OTHER;
        }
    }

    public void execute(Executable executable) {
        if (PLATFORM.ANDROID.equals(platform())) {
            if (handler == null) {
                // The Handler is created on first Android use and stays bound to the main Looper.
                handler = new Handler(Looper.getMainLooper());
            }
            // post queues the callback, so execute returns before it runs; off Android, the
            // callback finishes before execute returns.
            handler.post(executable::execute);
        }
        else {
            executable.execute();
        }
    }
}
