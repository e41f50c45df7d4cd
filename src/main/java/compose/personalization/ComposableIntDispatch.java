/*
 * Pairs one int with a kind so three preview entry points can share a single Function2 of
 * (Composer, Integer). invoke casts both arguments and passes the stored value, the composer and
 * the revision to the entry chosen by kind.
 */
package compose.personalization;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposableIntDispatch implements Function2 {
    @Override
    public final Object invoke(Object firstValue, Object secondValue) {
        int kind = index;
        Composer composer = (Composer) firstValue;
        int revision = (Integer) secondValue;
        // Kinds 0 and 1 select fixed entries; every other kind goes to the profile-settings
        // preview.
        switch (kind) {
            case 0:
                return GarnoMexReadyScreenKt.paymentStartupScreenPreviewBridge(value, composer, revision);
            case 1:
                return GarnoMexSettingsScreenKt.PreviewAction(value, composer, revision);
            default:
                return GarnoMexProfileSettingsScreenKt.previewProfileSettings(value, composer, revision);
        }
    }

    public final int index;
    public final int value;

    /**
     * The stored value comes first and the selector second, the reverse of the field order above.
     */
    public ComposableIntDispatch(int value, int index) {
        this.index = index;
        this.value = value;
    }
}
