/*
 * Holds an immutable capture frame rate and SVC temporal layer count, with equality, hashing and
 * text built from exactly those two fields.
 */
package app.media.metadata;

import androidx.media3.common.G_2;

import com.google.common.primitives.f_2;

/**
 * Metadata from an smta box.
 */
public final class SmtaMetadata implements G_2 {

    public final float captureFrameRate;
    public final int svcTemporalLayerCount;

    /**
     * @param captureFrameRate The capture frame rate.
     * @param svcTemporalLayerCount The SVC temporal layer count.
     */
    public SmtaMetadata(float captureFrameRate, int svcTemporalLayerCount) {
        this.captureFrameRate = captureFrameRate;
        this.svcTemporalLayerCount = svcTemporalLayerCount;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is final, so requiring exactly SmtaMetadata.class accepts only other
        // SmtaMetadata instances.
        if (obj == null || SmtaMetadata.class != obj.getClass()) {
            return false;
        }
        SmtaMetadata other = (SmtaMetadata) obj;
        // Frame rates compare with ==, so 0.0 matches -0.0 and two distinct instances holding NaN
        // never match.
        return captureFrameRate == other.captureFrameRate
                && svcTemporalLayerCount == other.svcTemporalLayerCount;
    }

    @Override
    public int hashCode() {
        // Seeds with 17 and folds in each field by multiplying by 31, covering the same two fields
        // equals compares.
        int result = 17;
        result = 31 * result + f_2.j(captureFrameRate);
        result = 31 * result + svcTemporalLayerCount;
        return result;
    }

    @Override
    public String toString() {
        return "smta: captureFrameRate=" + captureFrameRate + ", svcTemporalLayerCount=" + svcTemporalLayerCount;
    }
}
