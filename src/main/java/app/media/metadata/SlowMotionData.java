package app.media.metadata;

import androidx.media3.common.G_2;
import androidx.media3.common.util.V_2;

import com.google.common.base.z_2;
import com.google.common.collect.O_2;

import java.util.Comparator;
import java.util.List;
import java.util.Objects;

/**
 * Slow motion metadata made of non-overlapping segments.
 */
public final class SlowMotionData implements G_2 {

    /** Holds information about a slow motion segment. */
    public static final class Segment {

        /**
         * Kind 0 of SwitchComparator calls compareSegments, which orders by start, then end, then
         * speed divisor.
         */
        public static final Comparator<Segment> COMPARATOR =
                new SwitchComparator(0);

        /**
         * Returns the relative order of two {@link Segment} instances.
         *
         * <p>{@link Segment} instances are ordered:
         *
         * <ol>
         *   <li>In ascending order of {@link #startTimeMs}.
         *   <li>In ascending order of {@link #endTimeMs}.
         *   <li>In ascending order of {@link #speedDivisor}.
         * </ol>
         */
        public static int compareSegments(Segment left, Segment right) {
            return compareSegmentFields(left, right);
        }

        private static int compareSegmentFields(Segment left, Segment right) {
            return O_2.n()
                    .g(left.startTimeMs, right.startTimeMs)
                    .g(left.endTimeMs, right.endTimeMs)
                    .f(left.speedDivisor, right.speedDivisor)
                    .m();
        }

        /** The start time of the slow motion segment, in milliseconds. */
        public final long startTimeMs;

        /** The end time of the slow motion segment, in milliseconds. */
        public final long endTimeMs;

        /** The slow motion speed divisor. */
        public final int speedDivisor;

        /** Creates a new instance which represents a slow motion segment. */
        public Segment(long startTimeMs, long endTimeMs, int speedDivisor) {
            // Start must be strictly before end, so a zero-length segment such as 500 to 500 fails
            // this check.
            z_2.d(startTimeMs < endTimeMs);
            this.startTimeMs = startTimeMs;
            this.endTimeMs = endTimeMs;
            this.speedDivisor = speedDivisor;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            Segment that = (Segment) o;
            return (startTimeMs == that.startTimeMs)
                    && (endTimeMs == that.endTimeMs)
                    && (speedDivisor == that.speedDivisor);
        }

        @Override
        public int hashCode() {
            return Objects.hash(startTimeMs, endTimeMs, speedDivisor);
        }

        @Override
        public String toString() {
            return V_2.V(
                    "Segment: startTimeMs=%d, endTimeMs=%d, speedDivisor=%d",
                    startTimeMs, endTimeMs, speedDivisor);
        }
    }

    public final List<Segment> segments;

    /**
     * @param segments List of {@link Segment} instances. Should not have overlapping segments.
     */
    public SlowMotionData(List<Segment> segments) {
        this.segments = segments;
        // Runs after the field is set. The field holds the caller's list itself, not a copy.
        z_2.d(!hasOverlappingSegments(segments));
    }

    /**
     * Each start is compared only with the previous segment's end, so a list passes only when
     * sorted by start time. Touching segments pass: 0–1000 then 1000–2000 is fine, but 0–1000 then
     * 999–2000 is not. Disjoint segments in another order, such as 1000–2000 before 0–500, are
     * also reported.
     */
    private static boolean hasOverlappingSegments(List<Segment> segments) {
        // An empty or one-element list never overlaps. A null list fails here with
        // NullPointerException.
        if (segments.isEmpty()) {
            return false;
        }
        long lastEndTimeMs = segments.get(0).endTimeMs;
        for (int i = 1; i < segments.size(); i++) {
            if (segments.get(i).startTimeMs < lastEndTimeMs) {
                return true;
            }
            lastEndTimeMs = segments.get(i).endTimeMs;
        }
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || SlowMotionData.class != o.getClass()) {
            return false;
        }
        SlowMotionData other = (SlowMotionData) o;
        // List equality depends on order, so the same segments in a different order are unequal.
        return this.segments.equals(other.segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }

    @Override
    public String toString() {
        return "SlowMotion: segments=" + segments;
    }
}
