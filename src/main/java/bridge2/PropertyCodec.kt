/*
 * A Codec<Any> built from a mapper, a property and a delegate codec. Its three lateinit fields are
 * set only by native code. The constructor sends the arguments to one native call, which returns
 * an array, then hands that array and the instance to a second call. The companion loads the
 * library beforehand. The public a, b and c accessors return the delegate, mapper and property.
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
import kotlin.reflect.KProperty1
import sdkphonepos.Loader

// Method bodies are provided by the sdkphonepos native library; the constructor hands its
// arguments to native code, which fills in the fields.
internal class PropertyCodec(
  mapper: (Any) -> Any,
  property: KProperty1<Any, Any?>,
  delegate: Codec<out Any>
) : Codec<Any> {
  /**
   * Holds the mapper. A lateinit function-typed field throws if it is read before native
   * initialization runs.
   */
  private lateinit var a: (Any) -> Any
  private lateinit var b: KProperty1<Any, Any?>
  /**
   * The delegate's element type is projected out. Values read through it arrive as Any, which is
   * why the codec itself is typed Codec<Any>.
   */
  private lateinit var c: Codec<out Any>

  init {
    // The arguments go to native code in declaration order: mapper, property, then delegate. The
    // returned array is then applied to this instance.
    val values = `$sdkphonepos$Bb4aa4da6`(mapper, property, delegate)
    `$sdkphonepos$Eb4aa4da6`(this, values)
  }

  /**
   * Both private converters map Any? to Any?. By their shape they sit between this codec's values
   * and the delegate's values.
   */
  private external fun a(value: Any?): Any?

  private external fun b(value: Any?): Any?

  external fun a(): Codec<out Any>

  override suspend external fun a(tracker: Tracker, record: Record, value: Any?)

  override suspend external fun a(tracker: Tracker, record: Record): Any?

  override external fun a(session: Session, result: CompareResult): Any?

  override suspend external fun a(request: ReadRequest, kind: ArchiveKind, value: Any?)

  override suspend external fun a(request: ReadRequest, kind: ArchiveKind): Any?

  override external fun a(store: PreferenceStore, key: MergeResult): Any?

  override external fun a(store: PreferenceStore, key: MergeResult, value: Any?)

  /**
   * Returns the mapper held in field a, as its type shows.
   */
  external fun b(): (Any) -> Any

  /**
   * Returns the KProperty1 given to the constructor.
   */
  external fun c(): KProperty1<Any, Any?>

  companion object {
    init {
      System.loadLibrary("sdkphonepos")
      // Runs once per class load, before any instance exists, so the constructor's external calls
      // can be bound.
      Loader.l(1740993411)
    }

    @JvmStatic
    private external fun `$sdkphonepos$Bb4aa4da6`(
      mapper: (Any) -> Any,
      property: KProperty1<Any, Any?>,
      delegate: Codec<out Any>
    ): Array<Any?>

    @JvmStatic
    private external fun `$sdkphonepos$Eb4aa4da6`(target: Any?, values: Any?)
  }
}
