/*
 * Singleton composable body that draws the settings icon from the default icon set, with a
 * localized content description and the theme's onBackground tint. invoke unboxes the changed
 * mask, calls renderContent and returns Unit.
 */
package garnomex.component;

import androidx.compose.material.icons.Icons;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.calderex.sdkphonepos.R$string;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import settings.SettingsIconKt;

public final class ScaffoldSettingsContent implements Function2 {

	public ScaffoldSettingsContent() {
		super();
	}

	public final void renderContent(Composer composer, int changed) {
		// The work is skipped only when the low two bits of the mask equal 2 and the composer
		// permits skipping. Every other mask redraws the icon.
		if ((changed & 3) != 2 || !composer.getSkipping()) {
			if (ComposerKt.isTraceInProgress())
				ComposerKt.traceEventStart(-602477060, changed, -1,
						"com.acme.sdkphonepos.compose.component.ComposableSingletons$GarnoMexScaffoldKt.lambda-2.<anonymous> (GarnoMexScaffold.kt:38)");

			// Both the description string and the color scheme are read through the composer, so a
			// change of locale or theme shows up on the next recomposition.
			IconKt.Icon_ww6aTOc(SettingsIconKt.getSettingsIcon(Icons.INSTANCE.getDefault()), StringResources_androidKt.stringResource(R$string.settings_content_description, composer, 0), null,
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

	public static ScaffoldSettingsContent INSTANCE = new ScaffoldSettingsContent();

}
