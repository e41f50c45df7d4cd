/*
 * Maps playback time to byte positions for a stream of equal-size blocks that begins at
 * firstBlockPosition. The constructor counts whole blocks in the input and derives the total
 * duration from that count. b turns a time into a clamped block index, then into that block's byte
 * offset and start time, and adds the following block when the time falls past that start. c
 * returns true and d returns the precomputed duration.
 */
package media.seek;

import androidx.media3.common.util.V_2;
import androidx.media3.extractor.P_2;
import androidx.media3.extractor.S_2;
import androidx.media3.extractor.T_2;

public final class ConstantBitrateSeekMap implements S_2 {

   private final ClientSession header;
   private final int bitrate;
   private final long firstBlockPosition;
   private final long blockCount;
   private final long durationUs;

   public ConstantBitrateSeekMap(ClientSession header, int bitrate, long firstBlockPosition, long inputLength) {
      this.header = header;
      this.bitrate = bitrate;
      this.firstBlockPosition = firstBlockPosition;
      // Integer division drops a trailing partial block; for example, input length 10500, first
      // block at 500 and block size 1000 give 10 blocks.
      this.blockCount = (inputLength - firstBlockPosition) / header.blockSize;
      this.durationUs = this.timeUsForBlock(this.blockCount);
   }

   private long timeUsForBlock(long blockIndex) {
      return V_2.q2(blockIndex * this.bitrate, 1000000L, this.header.sampleRate);
   }

   @Override
   public P_2 b(long timeUs) {
      // Point of the block at or before timeUs, plus the next block's point when timeUs lies between them.
      long targetBlock = V_2.y(timeUs * this.header.sampleRate / (this.bitrate * 1000000L), 0L, this.blockCount - 1L);
      long seekPosition = (long)this.header.blockSize * targetBlock + this.firstBlockPosition;
      long seekTimeUs = this.timeUsForBlock(targetBlock);
      T_2 seekPoint1 = new T_2(seekTimeUs, seekPosition);
      // The last block gets no second point, since block blockCount would lie past the counted
      // data.
      if (seekTimeUs < timeUs && targetBlock != this.blockCount - 1L) {
         long nextBlock = targetBlock + 1L;
         long nextPosition = (long)this.header.blockSize * nextBlock + this.firstBlockPosition;
         long nextTimeUs = this.timeUsForBlock(nextBlock);
         T_2 seekPoint2 = new T_2(nextTimeUs, nextPosition);
         return new P_2(seekPoint1, seekPoint2);
      } else {
         return new P_2(seekPoint1);
      }
   }

   @Override
   public boolean c() {
      return true;
   }

   @Override
   public long d() {
      return this.durationUs;
   }
}
