/*
 * Wraps a block and a selector so that invoking it runs the block through GarnoMexActionsKt:
 * runAction for selector 0, and runActionUnit for any other value.
 */
package garnomex.component;

import kotlin.jvm.functions.Function0;

public final class BlockSupplier implements Function0 {

	public BlockSupplier(Function0 block, int swCondition) {
		super();
		switchCondition = swCondition;
		switchBlock = block;
	}

	@Override
	public final Object invoke() {
		switch (switchCondition) {
			case 0:
				return GarnoMexActionsKt.runAction(switchBlock);
			default:
				break;
		}
		return GarnoMexActionsKt.runActionUnit(switchBlock);
	}

	public final int switchCondition;
	public final Function0 switchBlock;
}
