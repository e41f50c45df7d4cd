/*
 * A plain holder: tid and emvReady are fixed at construction, while chargeState returns the same
 * mutable flow on every call, so a GateState written to it reaches every collector.
 */
package garnomex

import app.state.PosGate.GateState
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * What the ready screen shows of the started POS: its terminal ID, whether EMV is ready, and the
 * phone's charge (none until one is set: 0 percent, not on mains power). onStartup and source are
 * kept as given.
 */
class GarnoMexState(
    private val tid: String,
    private val emvReady: Boolean,
    val onStartup: suspend () -> Deferred<Unit>,
    val source: String,
) {
    private val chargeState = MutableStateFlow(GateState(0))

    fun tid() = tid

    fun isEmvReady() = emvReady

    fun chargeState() = chargeState
}
