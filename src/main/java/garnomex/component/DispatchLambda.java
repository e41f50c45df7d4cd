/*
 * Captures the arguments of one of two composables and replays them when invoked with a composer
 * and a changed mask. The constructor used fixes the variant. The Confirmation and Activity
 * constructor sets the selector to 0 and targets sensoryBrandingScope. The String and callback
 * constructor sets it to 1 and targets garnoMexSwitch. Two Object fields are shared by both
 * variants, so what they hold depends on the selector.
 */
package garnomex.component;

import android.app.Activity;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.pos.Confirmation;

public final class DispatchLambda implements Function2 {

	/**
	 * The last two int parameters are stored as they are in switchTransactionAmount and
	 * switchTransactionCurrency. conditionCode does not pick the branch, because this constructor
	 * always sets the selector to 0.
	 */
	public DispatchLambda(Confirmation confirmation, Activity activity, boolean enabledPhase, int confRequest, int conditionCode) {
		super();
		switchCondition = 0;
		switchEnabledPhase = confirmation;
		switchPaymentData = activity;
		switchTransactionFlags = enabledPhase;
		switchTransactionAmount = confRequest;
		switchTransactionCurrency = conditionCode;
	}

	/**
	 * The callback goes into switchEnabledPhase and the label into switchPaymentData, which is the
	 * reverse of the parameter order. garnoMexSwitch later receives them as callback, then text.
	 */
	public DispatchLambda(String amount, int confRequest, int conditionCode, boolean enabledPhase, Function1 block) {
		super();
		switchCondition = 1;
		switchTransactionFlags = enabledPhase;
		switchEnabledPhase = block;
		switchPaymentData = amount;
		switchTransactionAmount = confRequest;
		switchTransactionCurrency = conditionCode;
	}

	@Override
	public final Object invoke(Object composer, Object changed) {
		int condition = switchCondition;
		boolean enabled = switchTransactionFlags;
		Composer composerLocal = (Composer) composer;
		// The changed mask must arrive as a boxed Integer, or the cast throws ClassCastException.
		int state = ((Integer) changed).intValue();

		// Only 1 selects garnoMexSwitch. Everything else takes the default branch, whose casts
		// assume the first constructor.
		switch (condition) {
			case 1:
				return GarnoMexSwitchKt.garnoMexSwitch(enabled, (Function1) switchEnabledPhase, (String) switchPaymentData, switchTransactionAmount, switchTransactionCurrency, composerLocal, state);
			default:
				Confirmation confirmation = (Confirmation) switchEnabledPhase;
				Activity activityInstance = (Activity) switchPaymentData;
				return GarnoMexSensoryBrandingKt.sensoryBrandingScope(confirmation, activityInstance, enabled, switchTransactionAmount, switchTransactionCurrency, composerLocal, state);
		}
	}

	public final int switchCondition;

	// Holds the confirmation (variant 0) or the change callback (variant 1)
	public final Object switchEnabledPhase;

	// Holds the activity (variant 0) or the label text (variant 1)
	public final Object switchPaymentData;
	public final boolean switchTransactionFlags;
	public final int switchTransactionAmount;
	public final int switchTransactionCurrency;
}
