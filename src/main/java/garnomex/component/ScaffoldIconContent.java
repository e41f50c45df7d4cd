/*
 * Singleton composable body that draws the navigation icon, labelled with a localized content
 * description and tinted with the theme's onBackground color. invoke unboxes the changed mask,
 * calls renderContent and returns Unit.
 */
package garnomex.component;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.calderex.sdkphonepos.R$string;

import constants.Defaults;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import navigation.NavigationIconKt;

public final class ScaffoldIconContent implements Function2 {

	public ScaffoldIconContent() {
		super();
	}

	public final void renderContent(Composer composer, int changed) {
		// The body runs unless the low two bits of the mask equal 2 and the composer allows
		// skipping. In that case skipToGroupEnd keeps the earlier output.
		if ((changed & 3) != 2 || !composer.getSkipping()) {
			if (ComposerKt.isTraceInProgress())
				ComposerKt.traceEventStart(-627982427, changed, -1,
						"com.acme.sdkphonepos.compose.component.ComposableSingletons$GarnoMexScaffoldKt.lambda-1.<anonymous> (GarnoMexScaffold.kt:49)");

			// The vector comes from Defaults.INSTANCE, and the tint is read from the current
			// MaterialTheme color scheme during composition, so it follows theme changes.
			IconKt.Icon_ww6aTOc(NavigationIconKt.getNavigationIcon(Defaults.INSTANCE), StringResources_androidKt.stringResource(R$string.navigation_content_description, composer, 0), null,
					MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnBackground_0d7_KjU(), composer, 0, 4);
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

	public static ScaffoldIconContent INSTANCE = new ScaffoldIconContent();

}
