package eu.zenvetec.ctp;

import android.content.Context;

import androidx.annotation.Keep;

import kotlin.e_2;

@Keep
@e_2
public final class AppAnchor {
    public AppAnchor() {
        this(null);
    }

    /**
     * The context is accepted but not stored; the no-argument constructor passes null.
     */
    public AppAnchor(Context context) {
    }

    @e_2
    public final void onCreate() {
    }

    @e_2
    public final void onTerminate() {
    }
}
