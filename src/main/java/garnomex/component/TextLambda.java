/*
 * Captures an image asset, a label and two int values. When invoked with a composer and a changed
 * mask, it calls one of two image composables with them. The selector comes from the last
 * constructor parameter.
 */
package garnomex.component;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import app.asset.config.RiveAsset;

public final class TextLambda implements Function2 {

	public TextLambda(RiveAsset asset, String label, int swLength, int condition, int scopeIndex) {
		super();
		// scopeIndex becomes the selector, while the parameter named condition is stored as the
		// second int argument, switchLocalB.
		switchCondition = scopeIndex;
		swLocalX = asset;
		switchLocalY = label;
		switchLocalA = swLength;
		switchLocalB = condition;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		RiveAsset swLocalXC;
		String switchLocalYC;

		int swLocalAC = this.switchLocalA;
		int switchLocalBC = this.switchLocalB;
		Composer composer = (Composer) composerArg;
		// Unboxing assumes an Integer, and any other type throws ClassCastException.
		int changed = ((Integer) changedArg).intValue();
		swLocalXC = swLocalX;
		switchLocalYC = switchLocalY;
		// 0 calls showGarnoMexImage. Any other value calls the keyed variant with the same
		// arguments.
		switch (switchCondition) {
			case 0:
				return GarnoMexImageKt.showGarnoMexImage(swLocalXC, switchLocalYC, swLocalAC, switchLocalBC, composer, changed);
			default:
				break;
		}
		return GarnoMexImageKt.showGarnoMexImageKeyed(swLocalXC, switchLocalYC, swLocalAC, switchLocalBC, composer, changed);
	}

	public final int switchCondition;
	public final RiveAsset swLocalX;
	public final String switchLocalY;
	public final int switchLocalA;
	public final int switchLocalB;
}
