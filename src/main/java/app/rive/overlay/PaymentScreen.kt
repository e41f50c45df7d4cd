/*
 * Pushes string, boolean, long and float values into a Rive ViewModelInstance by property path,
 * and hosts the Compose and coroutine callbacks for one screen. Nearly every body is an external
 * function from the sdkphonepos native library. Each effect class subclasses SuspendLambda. Its
 * public constructor asks the companion's B function for a prepared array, takes its arity and
 * completion continuation from that array, then hands itself and the array to the matching E
 * function from init. The collectors bridge flow emissions into external calls by passing the
 * suspended continuation through. Every class with external members loads sdkphonepos and calls
 * Loader.l from a static initializer, which runs before any instance or external call on that
 * class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.rive.overlay

import actions.ScreenRestarter
import actions.ViewModelUpdater
import androidx.activity.compose.d_2
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.runtime.composer.linkbuffer.changelist.j_2
import androidx.compose.ui.unit.Density
import app.rive.ImageAsset
import app.rive.RiveFile
import app.rive.ViewModelInstance
import app.rive.core.CommandQueue
import rest.models.ConfigRecord
import content.ContentResult
import events.EventHandler
import flow.DefaultFilter
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import layout.LayoutMetrics
import layout.LayoutState
import layout.ScreenLayout
import sdkphonepos.Loader
import sdkphonepos.Value
import state.PaymentState.StoreState
import state.StateEvent
import app.rive.Result as RiveResult

object PaymentScreen {
  // Property paths of the Rive view model
  private var nfcModePath = "external/sNfcMode"
  /**
   * Every path is a private var under the same "external/" prefix, so a reassignment changes what
   * any later reader of the field sees. Nothing here ties a path to the value type written to it.
   */
  private var indicatorXPath = "external/nIndicatorX"
  private var indicatorYPath = "external/nIndicatorY"
  private var indicatorWidthPath = "external/nIndicatorWidth"
  private var indicatorHeightPath = "external/nIndicatorHeight"
  private var ledPath = "external/nLed"
  private var topInsetPath = "external/nTopInset"
  private var timeoutPath = "external/nTimeout"
  private var paymentPhasePath = "external/sPaymentPhase"
  private var emvApplicationIdsPath = "external/sEmvApplicationIds"
  private var headlinePath = "external/sHeadline"
  private var bodyTitlePath = "external/sBodyTitle"
  private var bodyPath = "external/sBody"
  private var modelPath = "external/sModel"
  private var manufacturerPath = "external/sManufacturer"
  private var showHighContrastButtonPath = "external/bShowHighContrastButton"
  private var showCardSchemesPath = "external/bShowCardSchemes"
  private var showCancelButtonPath = "external/bShowCancelButton"
  private var showMifButtonPath = "external/bShowMifButton"
  private var mifPath = "external/bMif"
  private var darkThemePath = "external/bDarkTheme"
  private var cancelTriggerPath = "external/tCancel"
  private var highContrastTriggerPath = "external/tHighContrast"
  private var centerAreaTriggerPath = "external/tCenterArea"
  private var mifTriggerPath = "external/tMif"

  /**
   * Runs once, when the object is first initialized, and the library must load before Loader.l is
   * called. If loadLibrary throws UnsatisfiedLinkError, class initialization fails and later
   * accesses to PaymentScreen fail as well.
   */
  init {
    System.loadLibrary("sdkphonepos")
    Loader.l(496170181)
  }

  /**
   * Kotlin picks the private external overload from the static type of value, so a String? routes
   * to the instance-first String overload of a. The nullable native result is returned unchanged.
   */
  @JvmStatic
  fun updateString(instance: ViewModelInstance?, path: String?, value: String?): Unit? = a(instance, path, value)

  /**
   * Boolean counterpart of updateString. The value parameter is non-null, so a caller holding a
   * Boolean? must resolve null before calling.
   */
  @JvmStatic
  fun updateBoolean(instance: ViewModelInstance?, path: String?, value: Boolean): Unit? = a(instance, path, value)

  /**
   * Defers a string update: the arguments are captured, together with the constant 9, into a
   * ViewModelUpdater that is returned as a Function0 rather than run here.
   */
  @JvmStatic
  private fun `$sdkphonepos$C4bd53d4e`(instance: ViewModelInstance?, path: String?, value: String?): Function0<*> =
    ViewModelUpdater(instance, 9, path, value)

  /**
   * Each invocation of the returned lambda calls the Float overload of a again with the values
   * captured here, so invoking it twice writes twice. The lambda yields that call's nullable Unit.
   */
  @JvmStatic
  private fun `$sdkphonepos$C613632d4`(instance: ViewModelInstance?, path: String?, value: Float): Function0<*> {
    return { a(instance, path, value) }
  }

  /**
   * Long counterpart of the deferred factories, returning the j_2 built from the same three
   * arguments.
   */
  @JvmStatic
  private fun `$sdkphonepos$C61444b4d`(instance: ViewModelInstance?, path: String?, value: Long): Function0<*> =
    j_2(instance, path, value)

  /**
   * Boolean counterpart of the deferred factories, returning the d_2 built from the same three
   * arguments.
   */
  @JvmStatic
  private fun `$sdkphonepos$C61607e2f`(instance: ViewModelInstance?, path: String?, value: Boolean): Function0<*> =
    d_2(instance, path, value)

  /**
   * Captures the six leading arguments of recomposeScreen plus the constant 2 into a
   * ScreenRestarter typed as a two-argument function. The two arguments recomposeScreen takes
   * beyond these are a Composer and an Int change mask.
   */
  @JvmStatic
  private fun `$sdkphonepos$Cb7e7b2e5`(
    storeState: StoreState?,
    riveFile: RiveFile?,
    commandQueue: CommandQueue?,
    filter: DefaultFilter?,
    screenLayout: ScreenLayout?,
    flags: Int,
  ): Function2<*, *, *> = ScreenRestarter(storeState, riveFile, commandQueue, filter, screenLayout, flags, 2)

  /**
   * Reads a Float from a MutableFloatState. It pairs with the two-argument a(state, value)
   * overload and the public b(state, value), which take the same state and a Float.
   */
  @JvmStatic
  private external fun a(state: MutableFloatState?): Float

  /**
   * Returns Boolean? even though the state holds Boolean, so callers must handle a null result.
   */
  @JvmStatic
  private external fun a(state: State<Boolean>?): Boolean?

  @JvmStatic
  private external fun a(instance: ViewModelInstance?, path: String?, value: Float): Unit?

  @JvmStatic
  private external fun a(instance: ViewModelInstance?, path: String?, value: Long): Unit?

  @JvmStatic
  private external fun a(instance: ViewModelInstance?, path: String?, value: String?): Unit?

  @JvmStatic
  private external fun a(instance: ViewModelInstance?, path: String?, value: Boolean): Unit?

  @JvmStatic
  private external fun a(
    storeState: StoreState?,
    riveFile: RiveFile?,
    commandQueue: CommandQueue?,
    filter: DefaultFilter?,
    screenLayout: ScreenLayout?,
    flags: Int,
    composer: Composer?,
    changed: Int,
  ): Unit?

  @JvmStatic
  private external fun a(state: MutableFloatState?, value: Float)

  /**
   * Public Compose entry with the Composer and change mask as trailing parameters. Unlike
   * recomposeScreen it has no flags argument, so the two are distinct overloads of a, told apart
   * by arity.
   */
  @JvmStatic
  external fun a(
    storeState: StoreState?,
    riveFile: RiveFile?,
    commandQueue: CommandQueue?,
    filter: DefaultFilter?,
    screenLayout: ScreenLayout?,
    composer: Composer?,
    changed: Int,
  )

  /**
   * These four overloads take the path first and the instance second. The earlier instance-first
   * overloads share the name a, so swapping the first two arguments silently selects a different
   * external function.
   */
  @JvmStatic
  private external fun a(path: String?, instance: ViewModelInstance?, value: Float)

  @JvmStatic
  private external fun a(path: String?, instance: ViewModelInstance?, value: Long)

  /**
   * Every parameter is nullable, so a call with a null path or value compiles and reaches the
   * external side as is.
   */
  @JvmStatic
  private external fun a(path: String?, instance: ViewModelInstance?, value: String?)

  @JvmStatic
  private external fun a(path: String?, instance: ViewModelInstance?, value: Boolean)

  /**
   * Takes a Function0<Unit>, the same type that UnitCollectEffect stores and that its collector
   * holds as action.
   */
  @JvmStatic
  private external fun a(action: Function0<Unit>?)

  /**
   * Unwraps a State<LayoutState> into a nullable LayoutState.
   */
  @JvmStatic
  private external fun b(state: State<LayoutState>?): LayoutState?

  @JvmStatic
  external fun b(state: MutableFloatState?, value: Float)

  /**
   * Public path-first overloads named b, mirroring the private path-first a overloads parameter
   * for parameter.
   */
  @JvmStatic
  external fun b(path: String?, instance: ViewModelInstance?, value: Float)

  @JvmStatic
  external fun b(path: String?, instance: ViewModelInstance?, value: Long)

  @JvmStatic
  external fun b(path: String?, instance: ViewModelInstance?, value: String?)

  @JvmStatic
  external fun b(path: String?, instance: ViewModelInstance?, value: Boolean)

  /**
   * Accepts a State of any type, unlike the Boolean-typed a overload, and yields a nullable
   * Boolean.
   */
  @JvmStatic
  external fun c(state: State<*>?): Boolean?

  @JvmStatic
  fun updateLong(instance: ViewModelInstance?, path: String?, value: Long): Unit? = a(instance, path, value)

  /**
   * Delegates to the private eight-argument a, passing flags through untouched between
   * screenLayout and composer.
   */
  @JvmStatic
  fun recomposeScreen(
    storeState: StoreState?,
    riveFile: RiveFile?,
    commandQueue: CommandQueue?,
    filter: DefaultFilter?,
    screenLayout: ScreenLayout?,
    flags: Int,
    composer: Composer?,
    changed: Int,
  ): Unit? = a(storeState, riveFile, commandQueue, filter, screenLayout, flags, composer, changed)

  /**
   * Coroutine block over a ViewModelInstance. The public constructor calls B first. The primary
   * constructor then reads its SuspendLambda arity from the Value in slot 1 and its completion
   * from slot 2. B must return at least three slots of those types, or construction throws before
   * the instance field is set.
   */
  class InstanceEffect private constructor(
    @JvmField internal val instance: ViewModelInstance?,
    prepared: Array<Any?>,
  ) : SuspendLambda((prepared[1] as Value).i, prepared[2] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    // Declared above init, so by Kotlin's textual initialization order it is 0 before E runs.
    // Moved below init, this initializer would overwrite whatever E stored in it.
    @JvmField
    internal var label = 0

    // The native side supplies the superclass constructor arguments.
    constructor(instance: ViewModelInstance?, continuation: Continuation<in InstanceEffect>?) :
      this(instance, `$sdkphonepos$Bc28d7f57`(instance, continuation))

    // Runs after instance and label are assigned, handing this object and the same prepared array
    // to E.
    init {
      `$sdkphonepos$Ec28d7f57`(this, prepared)
    }

    // Target of invoke, receiving the scope and continuation after invoke's casts.
    external fun a(scope: CoroutineScope?, continuation: Continuation<in Unit>?): Any?

    external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    // The nullable casts let null arguments through, but a non-null argument of another type
    // throws ClassCastException here, before the external call.
    override fun invoke(p1: Any?, p2: Any?): Any? = a(p1 as CoroutineScope?, p2 as Continuation<in Unit>?)

    // Both create and invokeSuspend are external, so fresh instances for each run and every resume
    // step are produced outside Kotlin.
    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
      // The companion is created in InstanceEffect's static initializer, so the library is loaded
      // before the first constructor or external call on this class.
      init {
        System.loadLibrary("sdkphonepos")
        Loader.l(-1386761248)
      }

      // Returns the array whose slots 1 and 2 feed the superclass. The primary constructor reads
      // no other slots.
      @JvmStatic
      private external fun `$sdkphonepos$Bc28d7f57`(instance: ViewModelInstance?, continuation: Continuation<*>?): Array<Any?>

      // Receives the new object and B's array once the instance field and label are set.
      @JvmStatic
      private external fun `$sdkphonepos$Ec28d7f57`(target: Any?, prepared: Any?)
    }
  }

  /**
   * Three-argument callable over an AnimatedVisibilityScope, a Composer and a change mask. Its
   * superclass needs nothing from the native side, so the prepared array is built and consumed
   * inside init after the three fields are assigned.
   */
  class VisibilityContent(
    @JvmField internal val filter: DefaultFilter?,
    @JvmField internal val storeState: StoreState?,
    @JvmField internal val metrics: LayoutMetrics?,
  ) : Function3<Any?, Any?, Any?, Any?> {
    init {
      val prepared = `$sdkphonepos$Bcd1dd628`(filter, storeState, metrics)
      `$sdkphonepos$Ecd1dd628`(this, prepared)
    }

    external fun a(scope: AnimatedVisibilityScope?, composer: Composer?, changed: Int)

    /**
     * p3 must be a non-null Number. An Int mask passes through toInt unchanged, while a null
     * throws. The result is always Unit, whatever a returns.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
      a(p1 as AnimatedVisibilityScope?, p2 as Composer?, (p3 as Number).toInt())
      return Unit
    }

    /**
     * Callable reference whose FunctionReferenceImpl arguments all come from slots 1 to 6 of the
     * prepared array: arity, bound receiver, owner class, name, signature and flags, in that
     * order. Its invoke takes only a Continuation, so it stands for a suspend function with no
     * other parameters that yields ContentResult.
     */
    class LoadReference private constructor(
      prepared: Array<Any?>,
    ) : FunctionReferenceImpl(
      (prepared[1] as Value).i,
      prepared[2],
      prepared[3] as Class<*>?,
      prepared[4] as String?,
      prepared[5] as String?,
      (prepared[6] as Value).i,
    ), Function1<Any?, Any?> {
      /**
       * Passes the receiver to B, whose array must hold at least seven slots because slots 1 to 6
       * are read. The receiver is not kept in a Kotlin field.
       */
      constructor(receiver: Any?) : this(`$sdkphonepos$B51a638ee`(receiver))

      init {
        `$sdkphonepos$E51a638ee`(this, prepared)
      }

      external fun a(continuation: Continuation<in ContentResult>?): Any?

      override fun invoke(p1: Any?): Any? = a(p1 as Continuation<in ContentResult>?)

      /**
       * Runs when LoadReference itself is first initialized, independently of VisibilityContent's
       * own initializer.
       */
      companion object {
        init {
          System.loadLibrary("sdkphonepos")
          Loader.l(972298145)
        }

        @JvmStatic
        private external fun `$sdkphonepos$B51a638ee`(receiver: Any?): Array<Any?>

        @JvmStatic
        private external fun `$sdkphonepos$E51a638ee`(target: Any?, prepared: Any?)
      }
    }

    companion object {
      init {
        System.loadLibrary("sdkphonepos")
        Loader.l(2013751637)
      }

      /**
       * Called from init with the already-assigned fields. Its array goes straight to E and is not
       * stored.
       */
      @JvmStatic
      private external fun `$sdkphonepos$Bcd1dd628`(
        filter: DefaultFilter?,
        storeState: StoreState?,
        metrics: LayoutMetrics?,
      ): Array<Any?>

      @JvmStatic
      private external fun `$sdkphonepos$Ecd1dd628`(target: Any?, prepared: Any?)
    }
  }

  /**
   * Like InstanceEffect but capturing two values, so the completion moves to slot 3 of the
   * prepared array while the arity stays in slot 1.
   */
  class BooleanStateEffect private constructor(
    @JvmField internal val booleanState: State<Boolean>?,
    @JvmField internal val instance: ViewModelInstance?,
    prepared: Array<Any?>,
  ) : SuspendLambda((prepared[1] as Value).i, prepared[3] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * Same ordering rule as InstanceEffect.label: keep it above init so its initializer cannot run
     * after E.
     */
    @JvmField
    internal var label = 0

    constructor(
      booleanState: State<Boolean>?,
      instance: ViewModelInstance?,
      continuation: Continuation<in BooleanStateEffect>?,
    ) : this(booleanState, instance, `$sdkphonepos$B80b29e2f`(booleanState, instance, continuation))

    init {
      `$sdkphonepos$E80b29e2f`(this, prepared)
    }

    external fun a(scope: CoroutineScope?, continuation: Continuation<in Unit>?): Any?

    external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? = a(p1 as CoroutineScope?, p2 as Continuation<in Unit>?)

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
      init {
        System.loadLibrary("sdkphonepos")
        Loader.l(-147790693)
      }

      @JvmStatic
      private external fun `$sdkphonepos$B80b29e2f`(
        booleanState: State<*>?,
        instance: ViewModelInstance?,
        continuation: Continuation<*>?,
      ): Array<Any?>

      @JvmStatic
      private external fun `$sdkphonepos$E80b29e2f`(target: Any?, prepared: Any?)
    }
  }

  /**
   * Captures six values, so its completion sits in slot 7. Across these effects the completion
   * slot is one past the number of captured values: one value gives slot 2 in InstanceEffect,
   * three give slot 4 in StoreEffect, and six give slot 7 here.
   */
  class LayoutEffect private constructor(
    @JvmField internal val size: Float,
    @JvmField internal val metrics: LayoutMetrics?,
    @JvmField internal val offset: Int,
    @JvmField internal val instance: ViewModelInstance?,
    @JvmField internal val density: Density?,
    @JvmField internal val floatState: MutableFloatState?,
    prepared: Array<Any?>,
  ) : SuspendLambda((prepared[1] as Value).i, prepared[7] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    @JvmField
    internal var label = 0

    /**
     * Passes every captured value and the continuation to B before delegating, so B sees the same
     * arguments the fields will hold.
     */
    constructor(
      size: Float,
      metrics: LayoutMetrics?,
      offset: Int,
      instance: ViewModelInstance?,
      density: Density?,
      floatState: MutableFloatState?,
      continuation: Continuation<in LayoutEffect>?,
    ) : this(
      size,
      metrics,
      offset,
      instance,
      density,
      floatState,
      `$sdkphonepos$B4b87dfc9`(size, metrics, offset, instance, density, floatState, continuation),
    )

    init {
      `$sdkphonepos$E4b87dfc9`(this, prepared)
    }

    external fun a(scope: CoroutineScope?, continuation: Continuation<in Unit>?): Any?

    external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? = a(p1 as CoroutineScope?, p2 as Continuation<in Unit>?)

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
      init {
        System.loadLibrary("sdkphonepos")
        Loader.l(-2039921615)
      }

      @JvmStatic
      private external fun `$sdkphonepos$B4b87dfc9`(
        size: Float,
        metrics: LayoutMetrics?,
        offset: Int,
        instance: ViewModelInstance?,
        density: Density?,
        floatState: MutableFloatState?,
        continuation: Continuation<*>?,
      ): Array<Any?>

      @JvmStatic
      private external fun `$sdkphonepos$E4b87dfc9`(target: Any?, prepared: Any?)
    }
  }

  /**
   * Captures a plain Boolean rather than a State, so each instance is fixed to one value and
   * another value needs a new effect.
   */
  class BooleanEffect private constructor(
    @JvmField internal val flag: Boolean,
    @JvmField internal val instance: ViewModelInstance?,
    prepared: Array<Any?>,
  ) : SuspendLambda((prepared[1] as Value).i, prepared[3] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    @JvmField
    internal var label = 0

    constructor(flag: Boolean, instance: ViewModelInstance?, continuation: Continuation<in BooleanEffect>?) :
      this(flag, instance, `$sdkphonepos$Bc2c79fd3`(flag, instance, continuation))

    init {
      `$sdkphonepos$Ec2c79fd3`(this, prepared)
    }

    external fun a(scope: CoroutineScope?, continuation: Continuation<in Unit>?): Any?

    external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? = a(p1 as CoroutineScope?, p2 as Continuation<in Unit>?)

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
      init {
        System.loadLibrary("sdkphonepos")
        Loader.l(-489676184)
      }

      @JvmStatic
      private external fun `$sdkphonepos$Bc2c79fd3`(
        flag: Boolean,
        instance: ViewModelInstance?,
        continuation: Continuation<*>?,
      ): Array<Any?>

      @JvmStatic
      private external fun `$sdkphonepos$Ec2c79fd3`(target: Any?, prepared: Any?)
    }
  }

  /**
   * Captures a ConfigRecord and the instance, with the same two-value layout as BooleanEffect and
   * the completion in slot 3.
   */
  class ConfigEffect private constructor(
    @JvmField internal val config: ConfigRecord?,
    @JvmField internal val instance: ViewModelInstance?,
    prepared: Array<Any?>,
  ) : SuspendLambda((prepared[1] as Value).i, prepared[3] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    @JvmField
    internal var label = 0

    constructor(config: ConfigRecord?, instance: ViewModelInstance?, continuation: Continuation<in ConfigEffect>?) :
      this(config, instance, `$sdkphonepos$B0796ad15`(config, instance, continuation))

    init {
      `$sdkphonepos$E0796ad15`(this, prepared)
    }

    external fun a(scope: CoroutineScope?, continuation: Continuation<in Unit>?): Any?

    external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? = a(p1 as CoroutineScope?, p2 as Continuation<in Unit>?)

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
      init {
        System.loadLibrary("sdkphonepos")
        Loader.l(1307447869)
      }

      @JvmStatic
      private external fun `$sdkphonepos$B0796ad15`(
        config: ConfigRecord?,
        instance: ViewModelInstance?,
        continuation: Continuation<*>?,
      ): Array<Any?>

      @JvmStatic
      private external fun `$sdkphonepos$E0796ad15`(target: Any?, prepared: Any?)
    }
  }

  /**
   * Captures a Rive result holding image assets, their names and the instance, with the completion
   * in slot 4.
   */
  class ImageAssetsEffect private constructor(
    @JvmField internal val assets: RiveResult<List<ImageAsset>>?,
    @JvmField internal val assetNames: List<String>?,
    @JvmField internal val instance: ViewModelInstance?,
    prepared: Array<Any?>,
  ) : SuspendLambda((prepared[1] as Value).i, prepared[4] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    @JvmField
    internal var label = 0

    /**
     * The cast to RiveResult<List<ImageAsset>> is unchecked: generics are erased, so it never
     * fails here. A wrong element type would surface only when an element is read as ImageAsset.
     */
    constructor(
      assets: RiveResult<out List<ImageAsset>>?,
      assetNames: List<String>?,
      instance: ViewModelInstance?,
      continuation: Continuation<in ImageAssetsEffect>?,
    ) : this(
      assets as RiveResult<List<ImageAsset>>?,
      assetNames,
      instance,
      `$sdkphonepos$Bb3a71d7f`(assets, assetNames, instance, continuation),
    )

    init {
      `$sdkphonepos$Eb3a71d7f`(this, prepared)
    }

    external fun a(scope: CoroutineScope?, continuation: Continuation<in Unit>?): Any?

    external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? = a(p1 as CoroutineScope?, p2 as Continuation<in Unit>?)

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
      init {
        System.loadLibrary("sdkphonepos")
        Loader.l(-342187478)
      }

      @JvmStatic
      private external fun `$sdkphonepos$Bb3a71d7f`(
        assets: RiveResult<*>?,
        assetNames: List<*>?,
        instance: ViewModelInstance?,
        continuation: Continuation<*>?,
      ): Array<Any?>

      @JvmStatic
      private external fun `$sdkphonepos$Eb3a71d7f`(target: Any?, prepared: Any?)
    }
  }

  /**
   * Effect over the store state, instance and filter. Its nested effects each capture a subset of
   * these, and its companion holds the event helpers.
   */
  class StoreEffect private constructor(
    @JvmField internal val storeState: StoreState?,
    @JvmField internal val instance: ViewModelInstance?,
    @JvmField internal val filter: DefaultFilter?,
    prepared: Array<Any?>,
  ) : SuspendLambda((prepared[1] as Value).i, prepared[4] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    @JvmField
    internal var label = 0
    /**
     * Starts null and is declared above init, so E sees null. No shown Kotlin code writes it
     * afterwards.
     */
    private var scope: Any? = null

    constructor(
      storeState: StoreState?,
      instance: ViewModelInstance?,
      filter: DefaultFilter?,
      continuation: Continuation<in StoreEffect>?,
    ) : this(storeState, instance, filter, `$sdkphonepos$B9b8c2d4b`(storeState, instance, filter, continuation))

    init {
      `$sdkphonepos$E9b8c2d4b`(this, prepared)
    }

    external fun a(scope: CoroutineScope?, continuation: Continuation<in Unit>?): Any?

    external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? = a(p1 as CoroutineScope?, p2 as Continuation<in Unit>?)

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    class IntCollectEffect private constructor(
      @JvmField internal val storeState: StoreState?,
      @JvmField internal val instance: ViewModelInstance?,
      prepared: Array<Any?>,
    ) : SuspendLambda((prepared[1] as Value).i, prepared[3] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
      @JvmField
      internal var label = 0

      constructor(
        storeState: StoreState?,
        instance: ViewModelInstance?,
        continuation: Continuation<in IntCollectEffect>?,
      ) : this(storeState, instance, `$sdkphonepos$B22fd711f`(storeState, instance, continuation))

      init {
        `$sdkphonepos$E22fd711f`(this, prepared)
      }

      external fun a(scope: CoroutineScope?, continuation: Continuation<in Unit>?): Any?

      external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

      override fun invoke(p1: Any?, p2: Any?): Any? = a(p1 as CoroutineScope?, p2 as Continuation<in Unit>?)

      public external override fun invokeSuspend(result: Result<Any?>): Any?

      class IntCollector(@JvmField internal val instance: ViewModelInstance?) : FlowCollector<Any?> {
        // The block passed to suspendCoroutineUninterceptedOrReturn returns this call's result, so
        // COROUTINE_SUSPENDED suspends emit and any other value completes it at once. A Long
        // emission is narrowed by toInt: 3000000000 arrives as -1294967296.
        external fun a(value: Int, continuation: Continuation<in Unit>?): Any?

        // Hands the caller's continuation straight to the native collector.
        override suspend fun emit(value: Any?) =
          suspendCoroutineUninterceptedOrReturn<Unit> { continuation -> a((value as Number).toInt(), continuation) }

        // IntCollector has its own static initializer, so using it without the enclosing effect
        // still loads the library.
        companion object {
          init {
            System.loadLibrary("sdkphonepos")
            Loader.l(134332446)
          }
        }
      }

      companion object {
        init {
          System.loadLibrary("sdkphonepos")
          Loader.l(-2014605162)
        }

        @JvmStatic
        private external fun `$sdkphonepos$B22fd711f`(
          storeState: StoreState?,
          instance: ViewModelInstance?,
          continuation: Continuation<*>?,
        ): Array<Any?>

        @JvmStatic
        private external fun `$sdkphonepos$E22fd711f`(target: Any?, prepared: Any?)
      }
    }

    /**
     * Same layout as IntCollectEffect, paired with a collector that casts each emission to
     * Boolean.
     */
    class BooleanCollectEffect private constructor(
      @JvmField internal val storeState: StoreState?,
      @JvmField internal val instance: ViewModelInstance?,
      prepared: Array<Any?>,
    ) : SuspendLambda((prepared[1] as Value).i, prepared[3] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
      @JvmField
      internal var label = 0

      constructor(
        storeState: StoreState?,
        instance: ViewModelInstance?,
        continuation: Continuation<in BooleanCollectEffect>?,
      ) : this(storeState, instance, `$sdkphonepos$B230b88a0`(storeState, instance, continuation))

      init {
        `$sdkphonepos$E230b88a0`(this, prepared)
      }

      external fun a(scope: CoroutineScope?, continuation: Continuation<in Unit>?): Any?

      external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

      override fun invoke(p1: Any?, p2: Any?): Any? = a(p1 as CoroutineScope?, p2 as Continuation<in Unit>?)

      public external override fun invokeSuspend(result: Result<Any?>): Any?

      class BooleanCollector(@JvmField internal val instance: ViewModelInstance?) : FlowCollector<Any?> {
        // emit casts with as Boolean, so a null or non-Boolean emission throws in emit and never
        // reaches this call. Whatever this returns, including COROUTINE_SUSPENDED, becomes emit's
        // outcome.
        external fun a(value: Boolean, continuation: Continuation<in Unit>?): Any?

        // Hands the caller's continuation straight to the native collector.
        override suspend fun emit(value: Any?) =
          suspendCoroutineUninterceptedOrReturn<Unit> { continuation -> a(value as Boolean, continuation) }

        companion object {
          init {
            System.loadLibrary("sdkphonepos")
            Loader.l(1747001881)
          }
        }
      }

      companion object {
        init {
          System.loadLibrary("sdkphonepos")
          Loader.l(-408481951)
        }

        @JvmStatic
        private external fun `$sdkphonepos$B230b88a0`(
          storeState: StoreState?,
          instance: ViewModelInstance?,
          continuation: Continuation<*>?,
        ): Array<Any?>

        @JvmStatic
        private external fun `$sdkphonepos$E230b88a0`(target: Any?, prepared: Any?)
      }
    }

    /**
     * Captures the store state and the instance and, like StoreEffect, keeps a private scope
     * field.
     */
    class ScopeEffect private constructor(
      @JvmField internal val storeState: StoreState?,
      @JvmField internal val instance: ViewModelInstance?,
      prepared: Array<Any?>,
    ) : SuspendLambda((prepared[1] as Value).i, prepared[3] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
      @JvmField
      internal var label = 0
      /**
       * Same rule as StoreEffect.scope: keep it above init so its null initializer runs before E.
       */
      private var scope: Any? = null

      constructor(
        storeState: StoreState?,
        instance: ViewModelInstance?,
        continuation: Continuation<in ScopeEffect>?,
      ) : this(storeState, instance, `$sdkphonepos$B2319a021`(storeState, instance, continuation))

      init {
        `$sdkphonepos$E2319a021`(this, prepared)
      }

      external fun a(scope: CoroutineScope?, continuation: Continuation<in Unit>?): Any?

      external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

      override fun invoke(p1: Any?, p2: Any?): Any? = a(p1 as CoroutineScope?, p2 as Continuation<in Unit>?)

      public external override fun invokeSuspend(result: Result<Any?>): Any?

      companion object {
        init {
          System.loadLibrary("sdkphonepos")
          Loader.l(-2019747204)
        }

        @JvmStatic
        private external fun `$sdkphonepos$B2319a021`(
          storeState: StoreState?,
          instance: ViewModelInstance?,
          continuation: Continuation<*>?,
        ): Array<Any?>

        @JvmStatic
        private external fun `$sdkphonepos$E2319a021`(target: Any?, prepared: Any?)
      }
    }

    /**
     * Captures an instance, a path and a Function0<Unit>. These three, plus a scope, are the
     * parameters of the Job-returning a overload in StoreEffect's companion.
     */
    class UnitCollectEffect private constructor(
      @JvmField internal val instance: ViewModelInstance?,
      @JvmField internal val path: String?,
      @JvmField internal val action: Function0<Unit>?,
      prepared: Array<Any?>,
    ) : SuspendLambda((prepared[1] as Value).i, prepared[4] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
      @JvmField
      internal var label = 0

      constructor(
        instance: ViewModelInstance?,
        path: String?,
        action: Function0<Unit>?,
        continuation: Continuation<in UnitCollectEffect>?,
      ) : this(instance, path, action, `$sdkphonepos$B1424a421`(instance, path, action, continuation))

      init {
        `$sdkphonepos$E1424a421`(this, prepared)
      }

      external fun a(scope: CoroutineScope?, continuation: Continuation<in Unit>?): Any?

      external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

      override fun invoke(p1: Any?, p2: Any?): Any? = a(p1 as CoroutineScope?, p2 as Continuation<in Unit>?)

      public external override fun invokeSuspend(result: Result<Any?>): Any?

      class UnitCollector(@JvmField internal val action: Function0<Unit>?) : FlowCollector<Any?> {
        // emit casts with as Unit?, so null and Unit pass, while any other value throws before
        // this call.
        external fun a(value: Unit?, continuation: Continuation<in Unit>?): Any?

        // Hands the caller's continuation straight to the native collector.
        override suspend fun emit(value: Any?) =
          suspendCoroutineUninterceptedOrReturn<Unit> { continuation -> a(value as Unit?, continuation) }

        companion object {
          init {
            System.loadLibrary("sdkphonepos")
            Loader.l(-1132587228)
          }
        }
      }

      companion object {
        init {
          System.loadLibrary("sdkphonepos")
          Loader.l(68142697)
        }

        @JvmStatic
        private external fun `$sdkphonepos$B1424a421`(
          instance: ViewModelInstance?,
          path: String?,
          action: Function0<*>?,
          continuation: Continuation<*>?,
        ): Array<Any?>

        @JvmStatic
        private external fun `$sdkphonepos$E1424a421`(target: Any?, prepared: Any?)
      }
    }

    companion object {
      init {
        System.loadLibrary("sdkphonepos")
        Loader.l(1448127383)
      }

      @JvmStatic
      private external fun `$sdkphonepos$B9b8c2d4b`(
        storeState: StoreState?,
        instance: ViewModelInstance?,
        filter: DefaultFilter?,
        continuation: Continuation<*>?,
      ): Array<Any?>

      /**
       * Both filter-event factories capture the filter and the event into a FilterEventAction
       * returned as Function0. They differ only in the trailing constant, 2 here and 1 below.
       */
      @JvmStatic
      private fun `$sdkphonepos$C7ae22cad`(filter: DefaultFilter?, event: StateEvent?): Function0<*> =
        FilterEventAction(filter, event, 2)

      @JvmStatic
      private fun `$sdkphonepos$C7af0b88d`(filter: DefaultFilter?, event: StateEvent?): Function0<*> =
        FilterEventAction(filter, event, 1)

      /**
       * Captures only the event, with the constant 4, into an EventHandler returned as Function0.
       */
      @JvmStatic
      private fun `$sdkphonepos$Cbe1ffc52`(event: StateEvent?): Function0<*> = EventHandler(event, 4)

      @JvmStatic
      private external fun `$sdkphonepos$E9b8c2d4b`(target: Any?, prepared: Any?)

      /**
       * The two-argument a is reached from forwardFilterEvent and b from completeFilterEvent. Both
       * take the same filter and event but are distinct external functions.
       */
      @JvmStatic
      private external fun a(filter: DefaultFilter?, event: StateEvent?): Unit?

      @JvmStatic
      private external fun a(event: StateEvent?): Unit?

      @JvmStatic
      private external fun a(
        path: String?,
        scope: CoroutineScope?,
        instance: ViewModelInstance?,
        event: StateEvent?,
      ): Job?

      @JvmStatic
      private external fun a(
        path: String?,
        scope: CoroutineScope?,
        instance: ViewModelInstance?,
        action: Function0<Unit>?,
      ): Job?

      @JvmStatic
      private external fun b(filter: DefaultFilter?, event: StateEvent?): Unit?

      @JvmStatic
      fun handleEvent(event: StateEvent?): Unit? = a(event)

      /**
       * Each public helper returns the external call's nullable Unit unchanged.
       */
      @JvmStatic
      fun forwardFilterEvent(filter: DefaultFilter?, event: StateEvent?): Unit? = a(filter, event)

      @JvmStatic
      fun completeFilterEvent(filter: DefaultFilter?, event: StateEvent?): Unit? = b(filter, event)
    }
  }

  /**
   * Three-argument callable over a ColumnScope, a Composer and a change mask, holding only the
   * store state. invoke discards a's result and returns Unit.
   */
  class ColumnContent(@JvmField internal val storeState: StoreState?) : Function3<Any?, Any?, Any?, Any?> {
    external fun a(scope: ColumnScope?, composer: Composer?, changed: Int)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
      a(p1 as ColumnScope?, p2 as Composer?, (p3 as Number).toInt())
      return Unit
    }

    companion object {
      init {
        System.loadLibrary("sdkphonepos")
        Loader.l(-1917954649)
      }
    }
  }

  /**
   * Unlike the other Function3 classes, invoke returns a's result: a nullable
   * RiveResult<ImageAsset> built from the byte array, with p3 cast to Number and narrowed to Int.
   */
  class ImageAssetLoader(@JvmField internal val commandQueue: CommandQueue?) : Function3<Any?, Any?, Any?, Any?> {
    external fun a(bytes: ByteArray?, composer: Composer?, changed: Int): RiveResult<ImageAsset>?

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
      a(p1 as ByteArray?, p2 as Composer?, (p3 as Number).toInt())

    /**
     * Loads the library on first use of ImageAssetLoader, before a is first called.
     */
    companion object {
      init {
        System.loadLibrary("sdkphonepos")
        Loader.l(-688207591)
      }
    }
  }
}
