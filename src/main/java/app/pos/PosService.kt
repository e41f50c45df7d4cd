/*
 * Every entry point, whether selectProduct, Screen.select or SyncState.dispatchKey, funnels into
 * onTouch, which invokes whatever touchListener holds at that moment. There is one shared slot, so
 * setting a listener replaces the previous one.
 */
package app.pos

/**
 * The payment screen's touch channel. The Compose screens hand every touched area (a key, a tip
 * shortcut, a card product, a DCC currency) to the listener that the payment screen has set; with
 * no listener set, a touch is dropped.
 */
object PosService {
    /**
     * JvmStatic gives Java callers static accessors, so they need not go through INSTANCE.
     */
    @JvmStatic
    var touchListener: ((Layoutable) -> Unit)? = null

    @JvmStatic
    fun onTouch(item: Layoutable) {
        touchListener?.invoke(item)
    }

    /** A card product chosen on the MIF (card application) selector. */
    @JvmStatic
    fun selectProduct(product: Product) = onTouch(product)

    /** The screen side: an option card chosen on a selector. */
    val screen = Screen

    object Screen {
        fun select(item: Layoutable) = onTouch(item)
    }

    /** The keypad side: a key pressed on the PIN pad. */
    object SyncState {
        @JvmStatic
        fun dispatchKey(item: Layoutable) = onTouch(item)
    }
}
