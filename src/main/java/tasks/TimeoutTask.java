/*
 * Adapts the timeout callback to a static handler on the service connection; each timeout passes
 * back the connection and the kind fixed at construction, so the handler can tell requests apart.
 */
package tasks;

import com.calderex.phoneposapi.serviceconnection.GarnoMexServiceConnection;
import com.calderex.phoneposapi.transactionapi.utils.TimeoutCallback;

/**
 * Timeout of a request to the SDK service; kind 1 is the recovery request.
 */
public final class TimeoutTask implements TimeoutCallback {
    public final GarnoMexServiceConnection owner;
    public final int kind;

    public TimeoutTask(GarnoMexServiceConnection owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onTimeout() {
        GarnoMexServiceConnection.onRequestTimeout(owner, kind);
    }
}
