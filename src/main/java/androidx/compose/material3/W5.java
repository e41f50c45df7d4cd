/*
 * Provides Material typography to composables through three pieces: a composition local of
 * Typography, a factory for a default Typography, and a lookup from a z0.s0_2 tag to its
 * TextStyle. e() reads the Typography for the current composition and passes it to c(), which
 * picks one of thirty styles by tag.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.text.TextStyle;

import kotlin.NoWhenBranchMatchedException;

public abstract class W5 {

    /**
     * Created with new U5(0), whose invoke() calls a(), so the Typography it supplies comes from
     * b(); d() hands out this same instance.
     */
    private static final ProvidableCompositionLocal<Typography> a = CompositionLocalKt.o(new U5(0));

    /**
     * Returns the default Typography.
     */
    public static Typography a() {
        return b();
    }

    /**
     * Builds a fresh Typography on every call, passing null for each style argument; a() does not
     * cache the result.
     */
    private static final Typography b() {
        return new Typography(null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,32767,null);
    }

    public static final ProvidableCompositionLocal<Typography> d() {
        return a;
    }

    /**
     * Tracing starts only when ComposerKt reports a trace in progress, and the end call is guarded
     * by the same check so that it pairs with the start. The i argument goes to traceEventStart
     * unchanged.
     */
    public static final TextStyle e(z0.s0_2 tag, Composer composer, int i) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart((int)-1049072145, (int)i, (int)-1, (String)"androidx.compose.material3.<get-value> (Typography.kt:556)");
        }
        // The Typography is read from MaterialTheme.INSTANCE for this composer, not built through
        // a().
        TextStyle textStyle = W5.c(MaterialTheme.INSTANCE.getTypography(composer, (int)6), tag);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return textStyle;
    }

    /**
     * Each base tag and its Emphasized variant map to separate getters, e.g. BodyLarge to e() and
     * BodyLargeEmphasized to f(). A null tag throws NullPointerException at the switch, and a
     * constant not listed here falls out of the switch to NoWhenBranchMatchedException.
     */
    public static final TextStyle c(Typography typography, z0.s0_2 tag) {
        switch (tag) {
            case DisplayLarge:
                return typography.n();
            case DisplayMedium:
                return typography.getDisplayMedium();
            case DisplaySmall:
                return typography.s();
            case HeadlineLarge:
                return typography.v();
            case HeadlineMedium:
                return typography.getHeadlineMedium();
            case HeadlineSmall:
                return typography.getHeadlineSmall();
            case TitleLarge:
                return typography.getTitleLarge();
            case TitleMedium:
                return typography.getTitleMedium();
            case TitleSmall:
                return typography.P();
            case BodyLarge:
                return typography.e();
            case BodyMedium:
                return typography.h();
            case BodySmall:
                return typography.k();
            case LabelLarge:
                return typography.C();
            case LabelMedium:
                return typography.F();
            case LabelSmall:
                return typography.I();
            case DisplayLargeEmphasized:
                return typography.o();
            case DisplayMediumEmphasized:
                return typography.q();
            case DisplaySmallEmphasized:
                return typography.t();
            case HeadlineLargeEmphasized:
                return typography.w();
            case HeadlineMediumEmphasized:
                return typography.y();
            case HeadlineSmallEmphasized:
                return typography.A();
            case TitleLargeEmphasized:
                return typography.L();
            case TitleMediumEmphasized:
                return typography.N();
            case TitleSmallEmphasized:
                return typography.Q();
            case BodyLargeEmphasized:
                return typography.f();
            case BodyMediumEmphasized:
                return typography.i();
            case BodySmallEmphasized:
                return typography.l();
            case LabelLargeEmphasized:
                return typography.D();
            case LabelMediumEmphasized:
                return typography.G();
            case LabelSmallEmphasized:
                return typography.J();
        }
        throw new NoWhenBranchMatchedException();
    }
}
