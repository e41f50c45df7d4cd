/*
 * Compares two objects by a comparison picked once, at construction, from the integer kind,
 * letting one Comparator type serve many unrelated element types. Both arguments are cast to the
 * types the kind expects, so a given instance must only sort collections of those types or sorting
 * throws ClassCastException.
 */
package app.media.metadata;

import androidx.compose.foundation.lazy.layout.G0_2;
import androidx.compose.foundation.lazy.layout.S_2;
import androidx.compose.foundation.lazy.layout.T_2;
import androidx.compose.runtime.N_2;
import androidx.compose.runtime.W_2;
import androidx.compose.ui.node.O_2;
import androidx.media3.common.x_2;
import androidx.media3.exoplayer.audio.f_2;
import androidx.media3.exoplayer.trackselection.g_2;
import androidx.media3.exoplayer.upstream.C_2;
import androidx.media3.extractor.text.webvtt.i_2;

import ordering.PairOrdering;

import io.sentry.android.core.Y_2;
import io.sentry.k0_2;

import java.io.File;
import java.util.Comparator;
import java.util.List;

import kotlin.Pair;

public final class SwitchComparator implements Comparator {

    /**
     * Fixed at construction; 0 to 22 select named cases, and any other value, negatives included,
     * compares File objects.
     */
    public final int kind;

    public SwitchComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object arg1, Object arg2) {
        return switch (kind) { 
            // Kind 0 backs SlowMotionData.Segment.COMPARATOR: segments order by start time, then
            // end time, then speed divisor, so two segments starting at 0 ms and ending at 500 and
            // 1000 ms sort the 500 ms one first.
            case 0 -> SlowMotionData.Segment.compareSegments((SlowMotionData.Segment) arg1, (SlowMotionData.Segment) arg2);
            case 1 -> androidx.compose.foundation.lazy.layout.a_2.d((G0_2) arg1, (G0_2) arg2);
            case 2 -> T_2.a((S_2) arg1, (S_2) arg2);
            case 3 -> N_2.a((W_2) arg1, (W_2) arg2);
            case 4 -> O_2.s((O_2) arg1, (O_2) arg2);
            case 5 -> androidx.core.provider.d_2.a((byte[]) arg1, (byte[]) arg2);
            case 6 -> f_2.a((Integer) arg1, (Integer) arg2);
            case 7 -> androidx.media3.exoplayer.trackselection.b_2.w((x_2) arg1, (x_2) arg2);
            case 8 -> g_2.x((Integer) arg1, (Integer) arg2);
            case 9 -> g_2.g_3.c((List) arg1, (List) arg2);
            case 10 -> g_2.b_2.c((List) arg1, (List) arg2);
            case 11 -> g_2.i_2.g((List) arg1, (List) arg2);
            case 12 -> g_2.a_2.c((List) arg1, (List) arg2);
            case 13 -> g_2.i_2.d((g_2.i_2) arg1, (g_2.i_2) arg2);
            case 14 -> g_2.i_2.c((g_2.i_2) arg1, (g_2.i_2) arg2);
            case 15 -> C_2.b((C_2.a_2) arg1, (C_2.a_2) arg2);
            case 16 -> C_2.a((C_2.a_2) arg1, (C_2.a_2) arg2);
            case 17 -> androidx.media3.extractor.text.cea.b_2.a_2.a((androidx.media3.extractor.text.cea.b_2.a_2) arg1, (androidx.media3.extractor.text.cea.b_2.a_2) arg2);
            case 18 -> androidx.media3.extractor.text.webvtt.f_2.a_2.a((androidx.media3.extractor.text.webvtt.f_2.a_2) arg1, (androidx.media3.extractor.text.webvtt.f_2.a_2) arg2);
            case 19 -> i_2.e((androidx.media3.extractor.text.webvtt.d_2) arg1, (androidx.media3.extractor.text.webvtt.d_2) arg2);
            case 20 -> PairOrdering.comparePairs((Pair) arg1, (Pair) arg2);
            case 21 -> Y_2.f((k0_2) arg1, (k0_2) arg2);
            // Reached by every kind outside 0 to 22, so a mistyped kind ends up casting its
            // arguments to File.
            default -> io.sentry.cache.a_2.b((File) arg1, (File) arg2);
        };
    }
}
