package garnomex.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Captures the arguments of a bottom sheet composable and replays them when invoked with a
 * composer and a changed mask. Both branches pass the seven stored values, then the composer and
 * the unboxed mask, in the same order. The two target functions therefore take the same parameter
 * list.
 */
public final class ParamComposableLambda implements Function2 {

	/**
	 * sw chooses the target: 0 calls showSheet, and any other value calls
	 * GarnoMexBottomSheetWrapper. The other fields pass through in constructor order.
	 */
	public ParamComposableLambda(boolean enabled, Modifier modifier, Function0 onClick, float elevation, Function3 content, int flags, int state, int sw) {
		super();
		this.enabled = enabled;
		this.modifier = modifier;
		this.onClick = onClick;
		this.elevation = elevation;
		this.content = content;
		this.flags = flags;
		this.state = state;
		this.sw = sw;
	}

	@Override
	public final Object invoke(Object composer, Object changed) {
		Function0 onClickC;
		int code = this.sw;
		boolean enabledC = this.enabled;
		Modifier modifierC = this.modifier;
		switch (code) {
			case 0:
				onClickC = this.onClick;
				float elevationC = this.elevation;
				Function3 contentC = this.content;
				int flagsC = this.flags;
				int stateC = this.state;
				// The mask is unboxed as an Integer at call time, so a caller passing another
				// Number type gets ClassCastException.
				return GarnoMexBottomSheetKt.showSheet(enabledC, modifierC, onClickC, elevationC, contentC, flagsC, stateC, (Composer) composer, ((Integer) changed).intValue());
			default:
				break;
		}
		onClickC = this.onClick;
		return GarnoMexBottomSheetKt.GarnoMexBottomSheetWrapper(enabledC, modifierC, onClickC, this.elevation, this.content, this.flags, this.state, (Composer) composer, ((Integer) changed).intValue());
	}

	public final boolean enabled;

	public final Modifier modifier;

	public final Function0 onClick;

	public final float elevation;

	public final Function3 content;

	public final int flags;

	public final int state;

	/**
	 * Read only inside invoke. Because it is final, an instance always calls the same target.
	 */
	public final int sw;
}
