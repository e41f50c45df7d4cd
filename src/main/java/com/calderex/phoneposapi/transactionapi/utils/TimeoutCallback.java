package com.calderex.phoneposapi.transactionapi.utils;

/**
 * Timeout callback interface. Simple one method callback.
 */
public interface TimeoutCallback {
    /**
     * Notifies when timeout occurs. Called on main thread.
     */
    void onTimeout();
}
