/*
 * Holds one shared composable lambda wrapping MifSelectorContent, created once at class
 * initialization with the key that content traces under. The getter returns that static instance.
 */
package garnomex.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MifSelectorSingletons {

	public MifSelectorSingletons() {
		super();
	}

	public static Function2<Composer, Integer, Unit> selectorLambda = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-891612487, false, MifSelectorContent.INSTANCE);

	public final Function2<Composer, Integer, Unit> getSelectorLambda() {
		return selectorLambda;
	}

	public static MifSelectorSingletons INSTANCE = new MifSelectorSingletons();

}
