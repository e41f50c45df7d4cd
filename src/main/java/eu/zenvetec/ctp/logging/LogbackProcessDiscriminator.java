package eu.zenvetec.ctp.logging;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import android.util.Log;

import androidx.annotation.Keep;

import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.sift.AbstractDiscriminator;

import eu.zenvetec.ctp.AppContext;

import java.util.List;

/**
 * Custom sift variable for splitting log files in separate files for each running process.
 */
@Keep
public class LogbackProcessDiscriminator extends AbstractDiscriminator<ILoggingEvent> {

    private static final String TAG = LogbackProcessDiscriminator.class.getName();

    /**
     * Runs for every logging event, so each call queries ActivityManager for the running
     * processes.
     */
    @Override
    public String getDiscriminatingValue(ILoggingEvent event) {

        int pid = Process.myPid();

        return getAppName(pid);
    }

    /**
     * A process named "app:sync" yields "sync"; a name without ':', including an unmatched
     * "notfound", yields "main".
     */
    private String getAppName(int pid) {
        String processName = "notfound";

        Context applicationContext = AppContext.getContext();
        // Events logged before the application context is set go under "unknown".
        if (applicationContext == null) {
            Log.e(TAG, "Failed to get valid Context");
            return "unknown";
        }

        ActivityManager manager = (ActivityManager) applicationContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = manager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
            try {
                if (processInfo.pid == pid) {
                    processName = processInfo.processName;
                    break;
                }
            } catch (Exception e) {
                //do nothing
            }
        }

        //if there is process name does not contains ':', it means that process is BaseProcess,
        // otherwise it is child process where name located after ':'
        if (!processName.contains(":")) {
            return "main";
        }
        processName = processName.substring(processName.indexOf(':') + 1);
        return processName;
    }

    /**
     * The Logback sift configuration refers to this value by the variable name "process".
     */
    @Override
    public String getKey() {
        return "process";
    }
}
