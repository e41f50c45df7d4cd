/*
 * On accept, passes the stored repository and callback, with the received value, to
 * NetworkRepoImpl's static callInitCompleted.
 */
package rub.a;

import com.calderex.possupport.facade.InitCallback;
import com.calderex.possupport.facade.NetworkRepoImpl;

import java.util.function.Consumer;

/**
 * Reports a completed initialisation to the InitCallback through NetworkRepoImpl.
 */
public final class InitCallbackConsumer implements Consumer<Void> {
    private final NetworkRepoImpl repo;
    private final InitCallback callback;
    private final int index;

    public InitCallbackConsumer(NetworkRepoImpl repo, InitCallback callback, int index) {
        this.repo = repo;
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void accept(Void unused) {
        // Void has no instances, so unused is always null here.
        NetworkRepoImpl.callInitCompleted(repo, callback, unused);
    }
}
