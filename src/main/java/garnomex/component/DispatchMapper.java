/*
 * Maps one argument to a result by calling one of six functions, each of which pairs the captured
 * object with the argument. The index fixed at construction picks the function and the types that
 * both values must have. Index 0 creates a video view for a Context, and 1 builds a color grid
 * from the captured list.
 */
package garnomex.component;

import android.content.Context;

import androidx.compose.foundation.text.C0_2;

import java.util.List;

import kotlin.jvm.functions.Function1;

import app.garnomex.model.ViewSettings;

import app.rive.overlay.DpContentRenderer;

import compose.personalization.ActivationScreenContent;
import compose.personalization.BrokenScreenContent;
import compose.personalization.OtpScreenKt;

import app.pos.Layoutable;

public final class DispatchMapper implements Function1 {

	public DispatchMapper(Object captured, int index) {
		super();
		this.index = index;
		this.captured = captured;
	}

	@Override
	public final Object invoke(Object arg) {
		switch (this.index) {
			case 0:
				return VideoPlayerKt.createVideoView((androidx.media3.exoplayer.B_2) this.captured, (Context) arg);
			case 1:
				return ColorPaletteContent.buildColorGrid((List) this.captured, (androidx.compose.foundation.lazy.grid.N_2) arg);
			case 2:
				return DpContentRenderer.setSheetVisible((Layoutable) this.captured, (Boolean) arg);
			case 3:
				return ActivationScreenContent.clearFocusOnDone((androidx.compose.ui.focus.o_2) this.captured, (C0_2) arg);
			case 4:
				return BrokenScreenContent.onClearCacheAndExit((Context) this.captured, (Boolean) arg);
			// Index 5 and every value outside 0 to 4, including negatives, land here. The captured
			// object must then be a ViewSettings and the argument a String.
			default:
				return OtpScreenKt.emitCode((ViewSettings) this.captured, (String) arg);
		}
	}

	public final int index;
	public final Object captured;
}
