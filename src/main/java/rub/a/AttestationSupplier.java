/*
 * Keeps the repository, context and provider info from construction and hands the same three to
 * NetworkRepoImpl's static callInitWithAttestation on every get.
 */
package rub.a;

import android.content.Context;

import com.calderex.backend.services.api.models.AttestationProviderInfo;
import com.calderex.possupport.facade.NetworkRepoImpl;

import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;

/**
 * Starts NetworkRepoImpl's initialisation with an attestation when asked.
 */
public final class AttestationSupplier implements Supplier<CompletableFuture> {
    private final NetworkRepoImpl repo;
    private final Context context;
    private final AttestationProviderInfo info;
    private final int index;

    public AttestationSupplier(NetworkRepoImpl repo, Context context, AttestationProviderInfo info, int index) {
        this.repo = repo;
        this.context = context;
        this.info = info;
        this.index = index;
    }

    /**
     * Nothing is cached: each get makes a new call and returns that call's future, so calling it
     * twice asks twice.
     */
    @Override
    public CompletableFuture get() {
        return NetworkRepoImpl.callInitWithAttestation(repo, context, info);
    }
}
