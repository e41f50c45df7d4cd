/*
 * Singleton composable body that renders a selector titled SELECT APPLICATION. It passes a fixed
 * map of four entries: two Measure items and two empty TextItem items. invoke unboxes the changed
 * mask, runs renderContent and returns Unit.
 */
package garnomex.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;

import app.pos.Measure;
import app.pos.TextItem;

public final class MifSelectorContent implements Function2 {

	public MifSelectorContent() {
		super();
	}

	public final void renderContent(Composer composerRef, int paramsRef) {
		if ((paramsRef & 3) != 2 || !composerRef.getSkipping()) {
			if (ComposerKt.isTraceInProgress())
				ComposerKt.traceEventStart(-891612487, paramsRef, -1, "com.acme.sdkphonepos.compose.component.ComposableSingletons$GarnoMexMifSelectorKt.lambda-1.<anonymous> (GarnoMexMifSelector.kt:32)");

			// mapOf keeps insertion order, so the selector receives KVF0, KVF1, KStop and
			// KCorrection in that sequence. The trailing 6 is the changed mask passed to the
			// callee.
			GarnoMexMifSelectorKt.GarnoMexMifSelector("SELECT APPLICATION", MapsKt.mapOf(TuplesKt.to("KVF0", new Measure("girocard", 0, 0, 0, 0, 30, null)), TuplesKt.to("KVF1", new Measure("Maestro", 0, 0, 0, 0, 30, null)), TuplesKt.to("KStop", new TextItem("", "", 0, 0, 0, 0, 60, null)), TuplesKt.to("KCorrection", new TextItem("", "", 0, 0, 0, 0, 60, null))), composerRef, 6);
			if (ComposerKt.isTraceInProgress())
				ComposerKt.traceEventEnd();

		} else {
			composerRef.skipToGroupEnd();
		}
	}

	@Override
	public Object invoke(Object composerArg, Object changedArg) {
		Composer composerRefC = (Composer) composerArg;
		int paramsRefC = ((Number) changedArg).intValue();
		renderContent(composerRefC, paramsRefC);
		return Unit.INSTANCE;
	}

	public static MifSelectorContent INSTANCE = new MifSelectorContent();

}
