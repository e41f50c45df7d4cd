/*
 * Adapts four selection callbacks to one Function2; each callback takes an int position and a
 * typed value. Every handler gets the stored ActivityViewModel and MutableIntState unchanged,
 * together with the unboxed int and the second argument cast to the type its kind expects.
 */
package compose.personalization;

import androidx.compose.runtime.MutableIntState;

import com.calderex.sdkphonepos.activity.ActivityViewModel;

import kotlin.jvm.functions.Function2;

import sdk.info.ApasLegacyNfcImagePosition;
import sdk.info.AppOrientation;

public final class IntObjectDispatch implements Function2 {
    @Override
    public final Object invoke(Object firstValue, Object secondValue) {
        int kind = index;
        // This local shadows the field of the same name. From here on it means the position
        // argument, while the selector was already copied into kind.
        int index = (Integer) firstValue;
        // Kinds 1 and 2 both take a legacy NFC image position but reach different handlers. Any
        // kind other than 0 to 2 expects a String and goes to language selection.
        switch (kind) {
            case 0: {
                AppOrientation value = (AppOrientation) secondValue;
                return GarnoMexActivationScreenKt.selectOrientation(activity, state, index, value);
            }
            case 1: {
                ApasLegacyNfcImagePosition value = (ApasLegacyNfcImagePosition) secondValue;
                return GarnoMexActivationScreenKt.selectNfcImagePosition(activity, state, index, value);
            }
            case 2: {
                ApasLegacyNfcImagePosition value = (ApasLegacyNfcImagePosition) secondValue;
                return LegacyNfcPositionRow.selectNfcPosition(activity, state, index, value);
            }
            default: {
                String value = (String) secondValue;
                return LanguageSettingsRow.selectLanguage(activity, state, index, value);
            }
        }
    }

    public final int index;
    public final ActivityViewModel activity;
    public final MutableIntState state;

    public IntObjectDispatch(ActivityViewModel activityViewModel, MutableIntState state, int index) {
        this.index = index;
        activity = activityViewModel;
        this.state = state;
    }
}
