/*
 * Supplies one ChangeHandler for pending changes that run outside the applier phase. Each of the
 * eight callbacks ignores its argument and passes the same message to ComposerKt.d through fail.
 */
package compose.changes;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.V0_2;
import androidx.compose.runtime.h1_2;
import androidx.compose.runtime.j_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpChangeHandler implements ChangeHandler {
    public static final int FLAGS = 0;

    /**
     * Shared instance; the private constructor keeps it the only one.
     */
    public static final NoOpChangeHandler INSTANCE = new NoOpChangeHandler();

    private NoOpChangeHandler() {
    }

    /**
     * Keeps the message in one place, so each override stays a single call and all of them report
     * identical text.
     */
    private final void fail() {
        ComposerKt.d("ChangeList cannot call the RememberManager when executing pending changes outside of the applier phase.");
    }

    @Override
    public void remember(j_2 observer) {
        fail();
    }

    @Override
    public void forget(j_2 detector) {
        fail();
    }

    @Override
    public void schedule(Function0<Unit> callback) {
        fail();
    }

    @Override
    public void onDispatched(h1_2 fallback) {
        fail();
    }

    @Override
    public void onEnded(h1_2 result) {
        fail();
    }

    @Override
    public void release(V0_2 change) {
        fail();
    }

    @Override
    public void sideEffect(V0_2 effect) {
        fail();
    }

    @Override
    public void abandon(V0_2 change) {
        fail();
    }
}
