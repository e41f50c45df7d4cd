package garnomex.component;

import androidx.compose.runtime.Composer;

public abstract class ComposeRememberHelper {

	// Closes the current replace group, opens a new one with the given key and reads its remembered value
	public static Object rememberValue(Composer composer, int key) {
		// Must be called inside an open replace group, otherwise endReplaceGroup unbalances the
		// composer.
		composer.endReplaceGroup();
		composer.startReplaceGroup(key);
		return composer.rememberedValue();
	}
}
