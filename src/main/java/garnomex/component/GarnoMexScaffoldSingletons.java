/*
 * Holds two shared composable lambdas for a scaffold, one wrapping the icon content and one
 * wrapping the settings content. Both are created once, when the class initializes, with a fixed
 * key and tracking turned off. The getters return those same static instances.
 */
package garnomex.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GarnoMexScaffoldSingletons {

	public GarnoMexScaffoldSingletons() {
		super();
	}

	/**
	 * This key equals the one ScaffoldIconContent passes to traceEventStart, so the lambda and its
	 * body trace under one identity.
	 */
	public static Function2<Composer, Integer, Unit> scaffoldIconLambda = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-627982427, false, ScaffoldIconContent.INSTANCE);

	public static Function2<Composer, Integer, Unit> scaffoldSettingsLambda = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-602477060, false, ScaffoldSettingsContent.INSTANCE);

	public final Function2<Composer, Integer, Unit> getScaffoldIconLambda() {
		return scaffoldIconLambda;
	}

	public final Function2<Composer, Integer, Unit> getScaffoldSettingsLambda() {
		return scaffoldSettingsLambda;
	}

	public static GarnoMexScaffoldSingletons INSTANCE = new GarnoMexScaffoldSingletons();

}
