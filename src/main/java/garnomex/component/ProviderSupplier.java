/*
 * Zero-argument callback bound to one Layoutable. Its index picks the action run on invoke: 0 and
 * 1 call the two tip selector handlers, 2 calls the key action, 3 calls dismissSheet, and 4 or any
 * other value calls dismissPhase.
 */
package garnomex.component;

import kotlin.jvm.functions.Function0;

import app.rive.overlay.DpContentRenderer;
import overlay.SheetPhaseHolder;

import app.pos.Layoutable;

public final class ProviderSupplier implements Function0 {

	public ProviderSupplier(Layoutable layoutableRef, int index) {
		super();
		this.index = index;
		layoutable = layoutableRef;
	}

	@Override
	public final Object invoke() {
		switch (index) {
			case 0:
				return GarnoMexTipSelectorKt.onTipChosen(layoutable);
			case 1:
				return GarnoMexTipSelectorKt.onTipSelected(layoutable);
			case 2:
				return GarnoMexKeyKt.runKeyAction(layoutable);
			case 3:
				return DpContentRenderer.dismissSheet(layoutable);
			default:
				return SheetPhaseHolder.dismissPhase(layoutable);
		}
	}

	public final int index;
	public final Layoutable layoutable;
}
