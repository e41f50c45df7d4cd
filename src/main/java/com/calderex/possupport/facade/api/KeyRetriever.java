package com.calderex.possupport.facade.api;

import android.content.Context;

/**
 * Returns a key string for an integer argument; the Context overload is deprecated.
 */
public interface KeyRetriever {

    String getSymKey(int tnp);

    @Deprecated
    String getSymKey(int tnp, Context context);
}
