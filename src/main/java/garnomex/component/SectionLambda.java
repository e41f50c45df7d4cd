/*
 * Captures the arguments of either a button or an expandable section composable and replays them
 * when invoked with a composer and a changed mask. The last constructor parameter picks the
 * target. The other nine values are forwarded in the same order to both targets, and only the type
 * of the children function differs between them.
 */
package garnomex.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SectionLambda implements Function2 {

	/**
	 * Parameters arrive in the order invoke forwards them, with the selector added last. None of
	 * them is checked when stored.
	 */
	public SectionLambda(String titleRef, Modifier modifierRef, boolean alignStart, boolean swFlagEnabled, boolean swFlagVisible,
			String textLabel, kotlin.Function objRef, int screenGroup, int changedState, int queueSlot) {
		super();
		switchSlot = queueSlot;
		title = titleRef;
		swModifier = modifierRef;
		switchFlagEnabled = swFlagEnabled;
		switchFlagVisible = swFlagVisible;
		switchAlignStart = alignStart;
		switchLabel = textLabel;
		switchChildren = objRef;
		switchScreenGroup = screenGroup;
		switchChangedState = changedState;
	}

	@Override
	public final Object invoke(Object objRef, Object changedRef) {
		int state;
		String titleLocal;
		Modifier swModifierLocal;
		boolean alignStartFlag;
		boolean enabledFlag;
		boolean visibleFlag;
		String textLabelLocal;
		int swScreenV = this.switchScreenGroup;
		int swChangedV = this.switchChangedState;
		Composer composer = (Composer) objRef;
		state = ((Integer) changedRef).intValue();
		titleLocal = title;
		swModifierLocal = swModifier;
		alignStartFlag = switchAlignStart;
		enabledFlag = switchFlagEnabled;
		visibleFlag = switchFlagVisible;
		textLabelLocal = switchLabel;
		// Slot 0 casts the children to Function0 for callGarnoMexButton. Any other slot casts them
		// to Function3 for expandableSection. The stored function must take the matching number of
		// arguments, or the cast throws ClassCastException.
		switch (switchSlot) {
			case 0:
				return GarnoMexButtonKt.callGarnoMexButton(titleLocal, swModifierLocal, alignStartFlag, enabledFlag, visibleFlag, textLabelLocal, (Function0) switchChildren, swScreenV, swChangedV, composer, state);
			default:
				return GarnoMexExpandableSection.expandableSection(titleLocal, swModifierLocal, alignStartFlag, enabledFlag, visibleFlag, textLabelLocal, (Function3) switchChildren, swScreenV, swChangedV, composer, state);
		}
	}

	public final int switchSlot;
	public final String title;
	public final Modifier swModifier;
	public final boolean switchFlagEnabled;
	public final boolean switchFlagVisible;
	public final boolean switchAlignStart;
	public final String switchLabel;
	/**
	 * Typed as kotlin.Function so one field can hold either a no-argument callback or a
	 * three-argument content lambda.
	 */
	public final kotlin.Function switchChildren;
	public final int switchScreenGroup;
	public final int switchChangedState;
}
