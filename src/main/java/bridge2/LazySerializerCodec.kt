/*
 * A Codec<Any> whose state comes from native code rather than from Kotlin assignments. The
 * companion loads the library when the class initializes, so it is ready before the constructor
 * runs. The constructor then gets an array built from the serializer provider and passes it, with
 * this instance, to a second native call that sets the field. The private a overloads convert
 * between a String and a value.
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
import kotlinx.serialization.KSerializer
import sdkphonepos.Loader

// Method bodies are provided by the sdkphonepos native library; the constructor hands its
// argument to native code, which fills in the field.
internal class LazySerializerCodec(serializerProvider: () -> KSerializer<Any>) :
  Codec<Any> {
  /**
   * This is a lateinit field, and no Kotlin line assigns it. Reading it before the constructor's
   * second native call completes throws UninitializedPropertyAccessException.
   */
  private lateinit var a: () -> KSerializer<Any>

  init {
    // The array is built first and applied second. The applying call receives the half-built
    // instance, so it must finish before any other member is used.
    val values = `$sdkphonepos$B026c2519`(serializerProvider)
    `$sdkphonepos$E026c2519`(this, values)
  }

  private external fun a(text: String): Any?

  private external fun a(value: Any?): String

  override suspend external fun a(tracker: Tracker, record: Record, value: Any?)

  override suspend external fun a(tracker: Tracker, record: Record): Any?

  override external fun a(session: Session, result: CompareResult): Any?

  override suspend external fun a(request: ReadRequest, kind: ArchiveKind, value: Any?)

  override suspend external fun a(request: ReadRequest, kind: ArchiveKind): Any?

  override external fun a(store: PreferenceStore, key: MergeResult): Any?

  external fun a(): () -> KSerializer<Any>

  override external fun a(store: PreferenceStore, key: MergeResult, value: Any?)

  /**
   * The companion instance is created during class initialization, so this init block runs before
   * the first constructor call.
   */
  companion object {
    init {
      System.loadLibrary("sdkphonepos")
      Loader.l(-271222927)
    }

    @JvmStatic
    private external fun `$sdkphonepos$B026c2519`(serializerProvider: () -> KSerializer<Any>): Array<Any?>

    @JvmStatic
    private external fun `$sdkphonepos$E026c2519`(target: Any?, values: Any?)
  }
}
