/*
 * Runnable that calls one of three static GarnoMexServiceConnection methods on its owner, chosen
 * by kind: 0 runs the next pending action, 1 processes pending actions, and any other value resets
 * state.
 */
package com.calderex.phoneposapi.serviceconnection;

public final class TransactionTask implements Runnable {
    public final int kind;
    public final GarnoMexServiceConnection owner;

    public TransactionTask(GarnoMexServiceConnection owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                GarnoMexServiceConnection.runNextPendingAction(this.owner);
                return;
            case 1:
                GarnoMexServiceConnection.processPendingActions(this.owner);
                return;
            default:
                GarnoMexServiceConnection.resetState(this.owner);
                return;
        }
    }
}
