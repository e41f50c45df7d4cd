/*
 * Adapts four boolean-setting callbacks to one Function1. The constructor fixes a kind and an
 * ActivityViewModel, and invoke unboxes its argument as a Boolean and forwards both to the handler
 * chosen by kind.
 */
package compose.personalization;

import com.calderex.sdkphonepos.activity.ActivityViewModel;

import kotlin.jvm.functions.Function1;

public final class BooleanDispatch implements Function1 {
    @Override
    public final Object invoke(Object input) {
        int kind = index;
        // A null or non-Boolean argument fails here with NullPointerException or
        // ClassCastException before any handler runs.
        boolean value = (Boolean) input;
        // Kinds 0 to 2 pick specific handlers; any other value, negatives included, falls through
        // to the card-schemes update.
        switch (kind) {
            case 0:
                return GarnoMexActivationScreenKt.selectSecondaryDisplay(activity, value);
            case 1:
                return AdaptiveUiRow.updateAdaptive(activity, value);
            case 2:
                return NfcPlatformSoundRow.updateNfcSound(activity, value);
            default:
                return CardSchemesRow.updateCardSchemes(activity, value);
        }
    }

    public final int index;
    public final ActivityViewModel activity;

    public BooleanDispatch(ActivityViewModel activityViewModel, int kind) {
        index = kind;
        activity = activityViewModel;
    }
}
