/*
 * Adapts a composable call taking an error info, an action callback and a changed mask into a
 * function of a composer and flags. On invoke it unboxes the flags and calls one of two
 * PermissionList dialog functions, chosen by the stored condition code, passing every captured
 * field through unchanged.
 */
package garnomex.component;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.evvelix.GarnoMexErrorInfo;

public final class ActionLambda implements Function2 {

	public ActionLambda(GarnoMexErrorInfo stateInfo, Function0 fn0, int swChanged, int conditionCode) {
		super();
		switchCondition = conditionCode;
		switchState = stateInfo;
		switchOnAction = fn0;
		switchChanged = swChanged;
	}

	@Override
	public final Object invoke(Object composerFlags, Object currentState) {
		GarnoMexErrorInfo garnoMexErrorInfo;
		Function0 onAction;
		int swChanged = switchChanged;
		Composer composer = (Composer) composerFlags;
		// The second argument must be a boxed Integer, or the cast throws ClassCastException.
		int state = ((Integer) currentState).intValue();
		garnoMexErrorInfo = switchState;
		onAction = switchOnAction;
		// Condition 0 calls invokeFatalDialog. Any other value, such as 1 or -3, falls through to
		// invokeFatalDialogAlt with the same arguments.
		switch (switchCondition) {
			case 0:
				return PermissionList.invokeFatalDialog(garnoMexErrorInfo, onAction, swChanged, composer, state);
			default:
				break;
		}
		return PermissionList.invokeFatalDialogAlt(garnoMexErrorInfo, onAction, swChanged, composer, state);
	}

	public final int switchCondition;
	public final GarnoMexErrorInfo switchState;
	public final Function0 switchOnAction;
	public final int switchChanged;
}
