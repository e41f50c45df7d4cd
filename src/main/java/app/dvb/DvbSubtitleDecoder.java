/*
 * Decodes one DVB subtitle sample into bitmap cues. b fills segmentBuffer, swaps in
 * decodedBuffer's contents when V_2.K1 returns true, and then calls parseSegment while
 * segmentBuffer.a() is at least 3. CLUT, object and page segments fill the shared DvbPageState,
 * and an end segment turns that state into a cue. The state is reset for every sample and after
 * each end segment, and all cues found go to output together in one d_2.
 */
package app.dvb;

import G1.b_2;

import android.graphics.Bitmap;

import androidx.media3.common.util.H_2;
import androidx.media3.common.util.V_2;
import androidx.media3.common.util.k_2;
import androidx.media3.extractor.text.d_2;
import androidx.media3.extractor.text.r_2;
import androidx.media3.extractor.text.s_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.zip.Inflater;

public final class DvbSubtitleDecoder implements s_2 {
    private final H_2 segmentBuffer = new H_2();
    private final H_2 decodedBuffer = new H_2();
    private static final int SEGMENT_CLUT = 20;
    private static final int SEGMENT_OBJECT = 21;
    private static final int SEGMENT_PAGE = 22;
    private static final int SEGMENT_END = 128;
    private final DvbPageState state = new DvbPageState();
    private Inflater inflater;

    @Override
    public int d() {
        return SUBTYPE_DVB;
    }

    @Override
    public void b(byte[] data, int offset, int length, r_2 outputOptions, k_2 output) {
        segmentBuffer.h0(data, length + offset);
        segmentBuffer.j0(offset);
        if (inflater == null) {
            inflater = new Inflater();
        }
        // Compressed input is inflated into the second buffer first.
        if (V_2.K1(segmentBuffer, decodedBuffer, inflater)) {
            segmentBuffer.h0(decodedBuffer.f(), decodedBuffer.j());
        }
        state.reset();
        ArrayList<b_2> cues = new ArrayList<>();
        while (segmentBuffer.a() >= 3) {
            b_2 cue = parseSegment(segmentBuffer, state);
            if (cue != null) {
                cues.add(cue);
            }
        }
        output.accept(new d_2(cues, -9223372036854775807L, -9223372036854775807L));
    }

    private static b_2 parseSegment(H_2 buffer, DvbPageState state) {
        int limit = buffer.j();
        int segmentType = buffer.U();
        int segmentLength = buffer.c0();
        int segmentEnd = buffer.g() + segmentLength;
        b_2 cue = null;
        // A segment whose declared end passes the limit is dropped: the buffer is set to the limit
        // instead of the segment end, and no cue comes back.
        if (segmentEnd > limit) {
            buffer.j0(limit);
            return null;
        }
        if (segmentType != SEGMENT_END) {
            switch (segmentType) {
                case SEGMENT_CLUT:
                    state.parseClut(buffer, segmentLength);
                    break;
                case SEGMENT_OBJECT:
                    state.parseObjectData(buffer, segmentLength);
                    break;
                case SEGMENT_PAGE:
                    state.parsePageComposition(buffer, segmentLength);
                    break;
                default:
                    break;
            }
        } else {
            cue = state.build();
            state.reset();
        }
        // Moving to the declared end, however much a parser read, keeps the next segment aligned,
        // even for unknown types or parsers that returned early.
        buffer.j0(segmentEnd);
        return cue;
    }

    public static final int SUBTYPE_DVB = 2;

    /**
     * Collects palette, page composition and object data until a cue can be built.
     */
    public static final class DvbPageState {
        private final H_2 objectData = new H_2();
        private final int[] clut = new int[256];
        private int pageWidth;
        private int pageHeight;
        private int bitmapWidth;
        private int bitmapHeight;
        private int xPosition;
        private int yPosition;
        private boolean clutReady;

        public void reset() {
            pageWidth = 0;
            pageHeight = 0;
            xPosition = 0;
            yPosition = 0;
            bitmapWidth = 0;
            bitmapHeight = 0;
            objectData.f0(0);
            clutReady = false;
        }

        private void parseClut(H_2 buffer, int segmentLength) {
            // The length must be whole five-value entries plus two extra bytes; for a length of
            // 12, entryCount is 2 and the two extra bytes come first. Any other length leaves the
            // previous palette and clutReady unchanged.
            if (segmentLength % 5 != 2) {
                return;
            }
            buffer.l0(2);
            Arrays.fill(clut, 0);
            int entryCount = segmentLength / 5;
            for (int i = 0; i < entryCount; i++) {
                int index = buffer.U();
                int y = buffer.U();
                int cr = buffer.U();
                int cb = buffer.U();
                int alpha = buffer.U();
                double luma = y;
                double crOffset = cr - 128;
                double cbOffset = cb - 128;
                // YCrCb to ARGB
                int alphaAndRed = alpha << 24 | V_2.x((int) (1.402 * crOffset + luma), 0, 255) << 16;
                // Packs alpha, red, green and blue into one ARGB int. With y, cr and cb all 128,
                // both offsets are 0, so every channel is 128 and the entry is mid gray at the
                // given alpha.
                clut[index] = V_2.x((int) (luma - 0.34414 * cbOffset - crOffset * 0.71414), 0, 255) << 8 | alphaAndRed
                        | V_2.x((int) (cbOffset * 1.772 + luma), 0, 255);
            }
            clutReady = true;
        }

        private void parseObjectData(H_2 buffer, int segmentLength) {
            if (segmentLength >= 4) {
                buffer.l0(3);
                boolean isFirstSection = (buffer.U() & 0x80) != 0;
                int remaining = segmentLength - 4;
                if (isFirstSection) {
                    if (remaining < 7) {
                        return;
                    }
                    int totalLength = buffer.X();
                    if (totalLength < 4) {
                        return;
                    }
                    bitmapWidth = buffer.c0();
                    bitmapHeight = buffer.c0();
                    objectData.f0(totalLength - 4);
                    // The first section's header is 11 bytes: the 4 counted above plus the 7
                    // checked for the total length, width and height reads. A 20-byte first
                    // segment therefore leaves 9 bytes of data.
                    remaining = segmentLength - 11;
                }
                int position = objectData.g();
                int limit = objectData.j();
                if (position < limit && remaining > 0) {
                    // The copy is capped at the room left in objectData, so a later section can
                    // never write past the size set by the first one.
                    int bytesToRead = Math.min(remaining, limit - position);
                    buffer.w(objectData.f(), position, bytesToRead);
                    objectData.j0(position + bytesToRead);
                }
            }
        }

        private void parsePageComposition(H_2 buffer, int segmentLength) {
            if (segmentLength < 19) {
                return;
            }
            pageWidth = buffer.c0();
            pageHeight = buffer.c0();
            buffer.l0(11);
            xPosition = buffer.c0();
            yPosition = buffer.c0();
        }

        public b_2 build() {
            // A cue is built only once a page, a palette and a nonempty object have arrived, and
            // the copy position has reached the object's end, meaning every section was received.
            if (pageWidth != 0 && pageHeight != 0 && bitmapWidth != 0 && bitmapHeight != 0 && objectData.j() != 0
                    && objectData.g() == objectData.j() && clutReady) {
                objectData.j0(0);
                // Computed as a long so large dimensions cannot overflow int; 50000 by 50000 gives
                // 2.5 billion, which exceeds Integer.MAX_VALUE and yields no cue.
                long pixelTotal = (long) bitmapWidth * bitmapHeight;
                if (pixelTotal > Integer.MAX_VALUE) {
                    return null;
                }
                int pixelCount = (int) pixelTotal;
                int[] pixels = new int[pixelCount];
                int index = 0;
                // Run-length decoding of the palette indices
                while (index < pixelCount && objectData.a() > 0) {
                    int colorIndex = objectData.U();
                    int next;
                    if (colorIndex != 0) {
                        next = index + 1;
                        pixels[index] = clut[colorIndex];
                    } else {
                        // After a zero byte, a switch byte of 0 draws nothing. Otherwise bit 0x40
                        // picks a 14-bit run length in place of a 6-bit one, and bit 0x80 reads an
                        // explicit palette index in place of clut[0]. For 0x00 0xC1 0x02 0x07 the
                        // run is 1<<8|2 = 258 pixels of clut[7].
                        int switchBits = objectData.U();
                        if (switchBits == 0) {
                            continue;
                        }
                        int runLength = (switchBits & 0x40) == 0 ? switchBits & 0x3f
                                : (switchBits & 0x3f) << 8 | objectData.U();
                        int color = (switchBits & 0x80) == 0 ? clut[0] : clut[objectData.U()];
                        // Runs are clipped to pixelCount, so a long final run cannot overflow the
                        // array; pixels never reached stay 0.
                        next = Math.min(runLength + index, pixelCount);
                        Arrays.fill(pixels, index, next, color);
                    }
                    index = next;
                }
                Bitmap bitmap = Bitmap.createBitmap(pixels, bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
                // Position and size are passed as fractions of the page; an xPosition of 360 on a
                // 720-wide page becomes 0.5.
                return new b_2.a_2().s(bitmap).x((float) xPosition / pageWidth).y(0)
                        .u((float) yPosition / pageHeight, 0).v(0).A((float) bitmapWidth / pageWidth)
                        .t((float) bitmapHeight / pageHeight).a();
            }
            return null;
        }
    }
}
