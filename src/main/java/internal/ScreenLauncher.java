/*
 * launchDelayed schedules a launch that consults the request when it fires; cancel drops the
 * pending launch.
 */
package internal;

/**
 * Opens the transaction screen after a delay, unless the request says the operation is over.
 */
public interface ScreenLauncher {

    void launchDelayed(long delayMs, LaunchRequest launchRequest);

    void cancel();
}
