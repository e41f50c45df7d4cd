/*
 * Holds one shared composable lambda wrapping EnsurePermissionContent, created once at class
 * initialization under the key that content traces with. The getter returns that static instance,
 * whose body draws nothing.
 */
package garnomex.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PermissionSingletons {

	public PermissionSingletons() {
		super();
	}

	public static Function2<Composer, Integer, Unit> ensurePermissionLambda = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-1396301246, false, EnsurePermissionContent.INSTANCE);

	public final Function2<Composer, Integer, Unit> getEnsurePermissionLambda() {
		return ensurePermissionLambda;
	}

	public static PermissionSingletons INSTANCE = new PermissionSingletons();

}
