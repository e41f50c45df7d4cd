/*
 * A singleton Codec<Int> made only of external functions. Every overload that takes a nullable Int
 * returns nothing, and the matching overload without it returns a nullable Int. The Session
 * overload has no write counterpart.
 */
package bridge2

import app.garnomex.data.PreferenceStore
import app.garnomex.data.ReadRequest
import app.garnomex.data.Session
import app.garnomex.data.Tracker
import app.keys.ArchiveKind
import app.keys.CompareResult
import app.keys.MergeResult
import app.keys.Record
import sdkphonepos.Loader

// Method bodies are provided by the sdkphonepos native library.
internal object IntCodec : Codec<Int> {

  /**
   * Runs once, on first access to the object, so the library is loaded and hooked before any
   * external overload can be reached.
   */
  init {
    System.loadLibrary("sdkphonepos")
    Loader.l(60749492)
    `$sdkphonepos$COI`()
  }

  @JvmStatic
  private external fun `$sdkphonepos$COI`()

  override suspend external fun a(tracker: Tracker, record: Record, value: Int?)

  override suspend external fun a(tracker: Tracker, record: Record): Int?

  override suspend external fun a(request: ReadRequest, kind: ArchiveKind, value: Int?)

  override suspend external fun a(request: ReadRequest, kind: ArchiveKind): Int?

  override external fun a(store: PreferenceStore, key: MergeResult, value: Int?)

  override external fun a(session: Session, result: CompareResult): Int?

  override external fun a(store: PreferenceStore, key: MergeResult): Int?
}
