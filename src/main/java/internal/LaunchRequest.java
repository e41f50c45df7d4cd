/*
 * Both methods are read when the delay ends, not when the launch is scheduled, so state changed in
 * the meantime decides.
 */
package internal;

import android.content.Context;

/**
 * Asked when a delayed screen launch fires: whether the screen is still wanted, and from which
 * context to start it.
 */
public interface LaunchRequest {

    boolean shouldLaunch();

    Context getContext();
}
