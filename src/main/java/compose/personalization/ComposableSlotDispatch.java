/*
 * Routes one Function2 of (Composer, Integer) to four screen functions. Besides the composer, each
 * of them takes a model item, a float and an int of changed flags. The constructor stores those
 * three values with a kind, and invoke casts the stored item to the model type its branch expects
 * before forwarding everything.
 */
package compose.personalization;

import androidx.compose.runtime.Composer;

import app.garnomex.model.ItemSettings;
import app.garnomex.model.PosFailure;
import app.garnomex.model.PosItem;
import app.garnomex.model.PosRecord;
import app.garnomex.model.ProfileSettings;

import kotlin.jvm.functions.Function2;

public final class ComposableSlotDispatch implements Function2 {
    @Override
    public final Object invoke(Object firstValue, Object secondValue) {
        int kind = index;
        // The item is stored as PosItem, so a kind that does not match its concrete class fails
        // with ClassCastException in that branch. Kinds outside 0 to 2 are treated as profile
        // settings.
        switch (kind) {
            case 0: {
                PosRecord target = (PosRecord) value;
                Composer composer = (Composer) firstValue;
                // The second argument must be a non-null Integer, because unboxing null throws.
                int revision = (Integer) secondValue;
                return GarnoMexAwaitConfirmationScreenKt.confirmationScreenWithState(target, stateValue, changedFlags, composer, revision);
            }
            case 1: {
                PosFailure target = (PosFailure) value;
                Composer composer = (Composer) firstValue;
                int revision = (Integer) secondValue;
                return BrokenScreenKt.brokenScreenWithState(target, stateValue, changedFlags, composer, revision);
            }
            case 2: {
                ItemSettings target = (ItemSettings) value;
                Composer composer = (Composer) firstValue;
                int revision = (Integer) secondValue;
                return GarnoMexLoadingScreenKt.LoadingScreenEntry(target, stateValue, changedFlags, composer, revision);
            }
            default: {
                ProfileSettings target = (ProfileSettings) value;
                Composer composer = (Composer) firstValue;
                int revision = (Integer) secondValue;
                return GarnoMexProfileSettingsScreenKt.profileSettingsScreen(target, stateValue, changedFlags, composer, revision);
            }
        }
    }

    public final int index;
    public final PosItem value;
    public final float stateValue;
    public final int changedFlags;

    /**
     * Arguments arrive as item, float, flags, kind; the float becomes stateValue and the kind is
     * kept in index.
     */
    public ComposableSlotDispatch(PosItem posItem, float value, int changedFlags, int index) {
        this.index = index;
        this.value = posItem;
        stateValue = value;
        this.changedFlags = changedFlags;
    }
}
