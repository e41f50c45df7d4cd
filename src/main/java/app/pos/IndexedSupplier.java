/*
 * A single Function0 that dispatches on an index fixed at construction to one of four ProviderInit
 * getters, each applied to the stored owner, so one class can serve as several suppliers.
 */
package app.pos;

import kotlin.jvm.functions.Function0;

public final class IndexedSupplier implements Function0 {
    public final int index;
    public final ProviderInit owner;

    public IndexedSupplier(ProviderInit providerInit, int i) {
        this.index = i;
        this.owner = providerInit;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Indexes 0 to 2 select specific getters; any other value, negatives included, falls
        // through to getNfcReader.
        switch (this.index) {
            case 0: return ProviderInit.getAudioPlayer(this.owner);
            case 1: return ProviderInit.getProvider(this.owner);
            case 2: return ProviderInit.getTimezoneHelper(this.owner);
            default: return ProviderInit.getNfcReader(this.owner);
        }
    }
}
