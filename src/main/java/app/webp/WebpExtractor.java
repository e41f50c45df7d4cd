/*
 * Media3 extractor for WebP images. Seek, init and read all forward to a SingleSampleExtractor
 * built with the image/webp MIME type, which emits the whole input as one sample. Sniff runs its
 * own header check instead.
 */
package app.webp;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SingleSampleExtractor;

import java.io.IOException;

public final class WebpExtractor
implements Extractor {
    private static final int HEADER_SIZE = 4;
    private static final int RIFF_MAGIC = 1380533830;
    private static final int WEBP_MAGIC = 1464156752;
    private final SingleSampleExtractor delegate;
    /**
     * Four-byte scratch buffer reused for both header words that sniff reads.
     */
    private final ParsableByteArray scratch = new ParsableByteArray(4);

    public WebpExtractor() {
        this.delegate = new SingleSampleExtractor(-1, -1, "image/webp");
    }

    @Override
    public void seek(long position, long timeUs) {
        this.delegate.seek(position, timeUs);
    }

    // Accepts input that starts with "RIFF", a 4-byte size and then "WEBP".
    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        this.scratch.f0(4);
        input.v(this.scratch.f(), 0, 4);
        // The first four bytes must equal 1380533830; otherwise sniff returns false at once
        // without reading further.
        if (this.scratch.W() != 1380533830L) {
            return false;
        }
        input.n(4);
        this.scratch.f0(4);
        input.v(this.scratch.f(), 0, 4);
        // After input.n(4), four more bytes are read into the scratch buffer, and they must equal
        // 1464156752 for the input to be accepted.
        return this.scratch.W() == 1464156752L;
    }

    @Override
    public void init(ExtractorOutput output) {
        this.delegate.init(output);
    }

    @Override
    public int read(ExtractorInput input, PositionHolder positionHolder) throws IOException {
        return this.delegate.read(input, positionHolder);
    }

    @Override
    public void release() {
    }
}
