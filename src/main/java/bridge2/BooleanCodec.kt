/*
 * A singleton Codec<Boolean> whose operations are all external functions bound from a native
 * library. Each storage pair has a three-argument form that takes a nullable value and returns
 * nothing, and a two-argument form that returns a nullable Boolean. The Session overload only
 * reads.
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
internal object BooleanCodec : Codec<Boolean> {

  /**
   * The order matters: the library is loaded first, then Loader.l and the native hook run. Any
   * external member called before the library is loaded would throw UnsatisfiedLinkError.
   */
  init {
    System.loadLibrary("sdkphonepos")
    Loader.l(143509732)
    `$sdkphonepos$COI`()
  }

  @JvmStatic
  private external fun `$sdkphonepos$COI`()

  override suspend external fun a(tracker: Tracker, record: Record, value: Boolean?)

  override suspend external fun a(tracker: Tracker, record: Record): Boolean?

  override suspend external fun a(request: ReadRequest, kind: ArchiveKind, value: Boolean?)

  override suspend external fun a(request: ReadRequest, kind: ArchiveKind): Boolean?

  override external fun a(store: PreferenceStore, key: MergeResult, value: Boolean?)

  override external fun a(session: Session, result: CompareResult): Boolean?

  override external fun a(store: PreferenceStore, key: MergeResult): Boolean?
}
