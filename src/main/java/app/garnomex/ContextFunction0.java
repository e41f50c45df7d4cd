/*
 * Wraps a call that takes a Context as a no-argument function. The constructor stores the context
 * and a selector, and invoke() uses the selector to pick the static call that gets that context,
 * then returns that call's result.
 */
package app.garnomex;

import android.content.Context;

import eu.zenvetec.ctp.hw.NfcReader;
import eu.zenvetec.ctp.system.TimezoneHelper;

import kotlin.jvm.functions.Function0;

import garnomex.component.GarnoMexEnsurePermissionsKt;

public final class ContextFunction0 implements Function0 {
    public final int selector;

    public final Context context;

    public ContextFunction0(Context context, int i) {
        this.selector = i;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return GarnoMex.unbindServiceAsync(this.context);
            case 1:
                return GarnoMex.bindServiceAsync(this.context);
            case 2:
                return GarnoMex.initialiseWith(this.context);
            case 3:
                return TimezoneHelper.createTimezones(this.context);
            case 4:
                return GarnoMexEnsurePermissionsKt.openAppSettings(this.context);
            // Every selector outside 0 to 4, negatives included, ends up here. An unknown selector
            // runs the vibrator call instead of failing.
            default:
                return NfcReader.createVibrator(this.context);
        }
    }
}
