package app.media.metadata;

import androidx.media3.common.G_2;

import com.google.common.primitives.l_2;

/**
 * Metadata of a motion photo.
 */
public class MotionPhotoMetadata implements G_2 {

    /**
     * Offsets and sizes are byte counts within the media. photoPresentationTimestampUs is in
     * microseconds, not milliseconds.
     */
    public final long photoStartPosition;
    public final long photoSize;
    public final long photoPresentationTimestampUs;
    public final long videoStartPosition;
    public final long videoSize;

    /**
     * @param photoStartPosition Byte offset in media of photo data.
     * @param photoSize Size of photo data in bytes.
     * @param photoPresentationTimestampUs Presentation timestamp of motion photo still image.
     * @param videoStartPosition Byte offset in media of video data.
     * @param videoSize Size of video data in bytes.
     */
    public MotionPhotoMetadata(
            long photoStartPosition,
            long photoSize,
            long photoPresentationTimestampUs,
            long videoStartPosition,
            long videoSize) {
        this.photoStartPosition = photoStartPosition;
        this.photoSize = photoSize;
        this.photoPresentationTimestampUs = photoPresentationTimestampUs;
        this.videoStartPosition = videoStartPosition;
        this.videoSize = videoSize;
    }

    /**
     * Uses getClass(), so a subclass instance never equals a plain MotionPhotoMetadata, even with
     * identical fields.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        MotionPhotoMetadata other = (MotionPhotoMetadata) obj;
        return photoStartPosition == other.photoStartPosition
                && photoSize == other.photoSize
                && photoPresentationTimestampUs == other.photoPresentationTimestampUs
                && videoStartPosition == other.videoStartPosition
                && videoSize == other.videoSize;
    }

    /**
     * Hashes exactly the five fields that equals compares, in the same order. A new field must
     * join both so that equal instances keep equal hashes.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + l_2.l(photoStartPosition);
        result = 31 * result + l_2.l(photoSize);
        result = 31 * result + l_2.l(photoPresentationTimestampUs);
        result = 31 * result + l_2.l(videoStartPosition);
        result = 31 * result + l_2.l(videoSize);
        return result;
    }

    /**
     * Every field is printed, so two unequal instances always print differently.
     */
    @Override
    public String toString() {
        return "Motion photo metadata: photoStartPosition="
                + photoStartPosition
                + ", photoSize="
                + photoSize
                + ", photoPresentationTimestampUs="
                + photoPresentationTimestampUs
                + ", videoStartPosition="
                + videoStartPosition
                + ", videoSize="
                + videoSize;
    }
}
