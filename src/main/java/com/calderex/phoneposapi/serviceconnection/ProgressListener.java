/*
 * Listener that gets current and total progress counts, then completion.
 */
package com.calderex.phoneposapi.serviceconnection;

public interface ProgressListener {
    void onProgress(int current, int total);
    void onDone();
}
