/*
 * Declares eight one-argument callbacks that a change list uses to remember and forget objects,
 * schedule a callback, report dispatch and end, and release, apply or abandon changes.
 */
package compose.changes;

import androidx.compose.runtime.V0_2;
import androidx.compose.runtime.h1_2;
import androidx.compose.runtime.j_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ChangeHandler {

    void remember(j_2 observer);

    void forget(j_2 detector);

    void schedule(Function0<Unit> callback);

    void onDispatched(h1_2 fallback);

    void onEnded(h1_2 result);

    void release(V0_2 change);

    void sideEffect(V0_2 effect);

    void abandon(V0_2 change);
}
