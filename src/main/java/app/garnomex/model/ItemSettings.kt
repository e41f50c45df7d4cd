package app.garnomex.model

import app.state.ItemKind
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The loading screen's state: its [message], and, where the work has a known number of steps
 * ([estimatedTimeAmount], 0 for none), the current [step], advanced through [stepUpdater].
 */
class ItemSettings(val message: ItemKind, val estimatedTimeAmount: Int = 0, val name: String = "") {
    /**
     * The step counter starts at 0 in a private MutableStateFlow and is exposed read-only, so only
     * stepUpdater's lambda changes it.
     */
    private val current = MutableStateFlow(0)
    val step: StateFlow<Int> = current
    val stepCount: Int get() = estimatedTimeAmount
    /**
     * A StateFlow skips values equal to its current one, so setting the same step twice notifies
     * collectors once.
     */
    val stepUpdater: (Int) -> Unit = { current.value = it }
}
