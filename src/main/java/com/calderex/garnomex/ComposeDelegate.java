/*
 * Holds two arguments, a float and an int taken at construction, and forwards them to a screen
 * function picked by kind, adding the Composer and flags that invoke receives. Each call builds
 * one screen, so one instance stands for one screen and its inputs.
 */
package com.calderex.garnomex;

import androidx.compose.runtime.Composer;

import java.util.List;

import app.garnomex.model.LoadSettings;
import app.garnomex.model.PosAction;
import com.calderex.sdkphonepos.activity.ActivityViewModel;
import compose.personalization.GarnoMexActivationScreenKt;
import compose.personalization.GarnoMexReadyScreenKt;
import device.DeviceSnapshot;
import kotlin.jvm.functions.Function2;

// Dispatches to one of three composable functions, chosen by kind.
public final class ComposeDelegate implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final float weight;
    public final int changed;

    /**
     * Parameter order differs from field order: kind comes last here.
     */
    public ComposeDelegate(Object first, Object second, float weight, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.weight = weight;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Kind 0 selects the image screen and kind 1 the activation screen; any other value, such
        // as 2 or -1, falls to the ready screen. The casts of first and second must fit the chosen
        // kind, or a ClassCastException is thrown.
        switch (kind) {
            case 0:
                return PosUiMimic.imageScreenBridge(
                    (PosUiMimic) first,
                    (List) second,
                    weight,
                    changed,
                    (Composer) composer,
                    (Integer) flags);
            case 1:
                return GarnoMexActivationScreenKt.activationScreenWrapper(
                    (ActivityViewModel) first,
                    (PosAction) second,
                    weight,
                    changed,
                    (Composer) composer,
                    (Integer) flags);
            default:
                return GarnoMexReadyScreenKt.readyScreenBridge(
                    (LoadSettings) first,
                    (DeviceSnapshot) second,
                    weight,
                    changed,
                    (Composer) composer,
                    (Integer) flags);
        }
    }
}
