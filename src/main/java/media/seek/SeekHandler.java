/*
 * Declares seeking with seekTo, which returns a boolean and can throw source-specific, interrupt
 * or end-of-input exceptions, plus two callbacks that take a target time and a track's byte
 * position.
 */
package media.seek;

import source.AssetSource;
import source.ContentSource;
import source.FileSource;
import source.ResourceSource;
import source.SourceException;
import source.StreamSource;

import androidx.media3.extractor.w_2;

import java.io.EOFException;
import java.io.InterruptedIOException;

public interface SeekHandler {
  boolean seekTo(w_2 config, long timeUs)
          throws SourceException, FileSource.FileSourceException, StreamSource.StreamSourceException,
          AssetSource.AssetSourceException, ContentSource.ContentSourceException,
          ResourceSource.ResourceSourceException, InterruptedIOException, EOFException;

  void onTargetTime(long timeUs);

  void onSeekPoint(int trackId, long positionBytes);
}
