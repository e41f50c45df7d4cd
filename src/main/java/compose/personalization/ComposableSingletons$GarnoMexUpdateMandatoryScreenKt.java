/*
 * Holds one shared composable lambda that renders the mandatory-update content, built once in a
 * static field so every caller reuses the same instance.
 */
package compose.personalization;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: GarnoMexUpdateMandatoryScreen.kt */
public final class ComposableSingletons$GarnoMexUpdateMandatoryScreenKt {
    public static ComposableSingletons$GarnoMexUpdateMandatoryScreenKt INSTANCE = new ComposableSingletons$GarnoMexUpdateMandatoryScreenKt();

    public final Function2<Composer, Integer, Unit> getMandatoryScreenLambda() {
        return mandatoryScreenLambda;
    }

    /**
     * The key passed here matches the one MandatoryScreenContent reports when tracing, and false
     * marks the lambda as not tracked.
     */
    public static Function2<Composer, Integer, Unit> mandatoryScreenLambda = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(1122786612, false, MandatoryScreenContent.INSTANCE);
}
