/*
 * Singleton composable body that only opens and closes a trace section and draws nothing. invoke
 * unboxes the changed mask, delegates to renderContent and returns Unit.
 */
package garnomex.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EnsurePermissionContent implements Function2 {

	public EnsurePermissionContent() {
		super();
	}

	public final void renderContent(Composer composer, int mergedTypeValue) {
		// The body is skipped only when the low two bits of the mask equal 2 and the composer
		// reports that it may skip. Any other mask, such as 0 or 3, runs it.
		if ((mergedTypeValue & 3) != 2 || !composer.getSkipping()) {
			if (ComposerKt.isTraceInProgress())
				ComposerKt.traceEventStart(-1396301246, mergedTypeValue, -1,
						"com.acme.sdkphonepos.compose.component.ComposableSingletons$GarnoMexEnsurePermissionKt.lambda-1.<anonymous> (GarnoMexEnsurePermission.kt:20)");

			if (ComposerKt.isTraceInProgress())
				ComposerKt.traceEventEnd();

		} else {
			composer.skipToGroupEnd();
		}
	}

	@Override
	public Object invoke(Object composer, Object changed) {
		renderContent((Composer) composer, ((Number) changed).intValue());
		return Unit.INSTANCE;
	}

	public static EnsurePermissionContent INSTANCE = new EnsurePermissionContent();

}
