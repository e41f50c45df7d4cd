/*
 * Maps a Throwable to Void by handing it, with the stored callback, to NetworkRepoImpl.a; that
 * shape fits CompletableFuture.exceptionally on a Void future.
 */
package rub.a;

import com.calderex.possupport.facade.InitCallback;
import com.calderex.possupport.facade.NetworkRepoImpl;

import java.util.function.Function;

/**
 * Reports a failed initialisation to the InitCallback (NetworkRepoImpl's failure step).
 */
public final class InitCallbackFunction implements Function<Throwable, Void> {
    private final InitCallback callback;
    private final int index;

    public InitCallbackFunction(InitCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public Void apply(Throwable error) {
        // The returned Void can only be null.
        return NetworkRepoImpl.a(callback, error);
    }
}
