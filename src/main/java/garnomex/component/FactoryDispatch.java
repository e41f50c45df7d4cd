/*
 * Zero-argument factory whose index, fixed at construction, selects what each invoke produces.
 * Indexes 0 and 1 box progress indicator alpha values. Indexes 2 to 15 call the state creators in
 * GarnoMexStates and ScreenStates. Indexes 16 to 28 delegate to action helpers, a holder, a
 * factory and the modifier local getter. Each invoke calls the target again and does not reuse an
 * earlier result.
 */
package garnomex.component;

import kotlin.jvm.functions.Function0;

import device.CallbackHandler;
import factory.ValueFactory;
import holder.ValueHolder;
import app.garnomex.modifier.GarnoMexModifierLocal;
import compose.personalization.BrokenScreenContent;
import compose.personalization.OtpScreenKt;
import compose.personalization.GarnoMexContentLambda;
import compose.personalization.GarnoMexPersonalizationContentKt;
import compose.personalization.SettingsButtonLambda;

public final class FactoryDispatch implements Function0 {

	public FactoryDispatch(int caseIndex) {
		super();
		this.caseIndex = caseIndex;
	}

	@Override
	public final Object invoke() {
		int index = this.caseIndex;
		switch (index) {
			case 0:
				// The float is boxed because Function0 must return an Object.
				return Float.valueOf(ProgressIndicatorsContent.getTrackAlpha());
			case 1:
				return Float.valueOf(ProgressIndicatorsContent.getIndicatorAlpha());
			case 2:
				return GarnoMexStates.createTextState();
			case 3:
				return GarnoMexStates.createSelectionState();
			case 4:
				return GarnoMexStates.createExpandedState();
			case 5:
				return GarnoMexStates.createFocusState();
			case 6:
				return GarnoMexStates.createErrorState();
			case 7:
				return GarnoMexStates.createLoadingState();
			case 8:
				return GarnoMexStates.createIndexState();
			case 9:
				return GarnoMexStates.createOffsetState();
			case 10:
				return GarnoMexStates.createScrollState();
			case 11:
				return GarnoMexStates.createInputState();
			case 12:
				return GarnoMexStates.createTimerState();
			case 13:
				return GarnoMexStates.createResultState();
			case 14:
				return GarnoMexStates.createDialogState();
			case 15:
				return ScreenStates.createScreenState();
			case 16:
				return PermissionList.emptyAction();
			case 17:
				return PermissionList.emptyActionAlt();
			case 18:
				return ExpandableHeaderItem.returnUnit();
			case 19:
				return ValueHolder.newInstance();
			case 20:
				return ValueFactory.create();
			case 21:
				return GarnoMexContentLambda.emptyAction();
			case 22:
				return SettingsButtonLambda.emptyAction();
			case 23:
				return BrokenScreenContent.onHaltJvm();
			case 24:
				return OtpScreenKt.invokeEmptyAction();
			case 25:
				return OtpScreenKt.createOtpState();
			case 26:
				return GarnoMexPersonalizationContentKt.createVisibleState();
			case 27:
				return GarnoMexPersonalizationContentKt.createSheetVisibleState();
			case 28:
				return GarnoMexModifierLocal.getGarnoMex();
			// Index 29 and every other unlisted value, including negatives, fall through to
			// CallbackHandler.create.
			default:
				break;
		}
		return CallbackHandler.create();
	}

	public final int caseIndex;
}
