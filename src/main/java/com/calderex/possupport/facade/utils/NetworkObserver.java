/*
 * Adapts Observer<Boolean> so implementers receive connectivity changes as a primitive boolean.
 */
package com.calderex.possupport.facade.utils;

import androidx.lifecycle.Observer;

public interface NetworkObserver extends Observer<Boolean> {
    @Override
    default void onChanged(Boolean isOnline) {
        onInternetAvailable(isOnline);
    }

    void onInternetAvailable(boolean isAvailable);
}
