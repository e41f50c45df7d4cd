/*
 * Runnable that calls one of two static ServiceCallbacks methods on its owner, chosen by kind: 0
 * notifies null personalisation info, and any other value clears the personalisation callback.
 */
package com.calderex.phoneposapi.serviceconnection;

public final class CallbackTask implements Runnable {
    public final int kind;
    public final ServiceCallbacks owner;

    public CallbackTask(ServiceCallbacks owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ServiceCallbacks.notifyNullPersonalisationInfoStatic(this.owner);
                return;
            default:
                ServiceCallbacks.clearPersonalisationCallbackStatic(this.owner);
                return;
        }
    }
}
