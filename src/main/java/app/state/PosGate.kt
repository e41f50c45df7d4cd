/*
 * Only the nested GateState carries logic.
 */
package app.state

/** Gate of the POS session; driven by native code. */
class PosGate {
    /**
     * The phone's charge as the ready screen shows it: its level in percent and whether it is on
     * mains power. Enough charge is mains power or at least 10 percent.
     */
    class GateState(private val percent: Int, private val onAc: Boolean = false) {
        fun percent() = percent

        fun isOnAc() = onAc

        /**
         * For example, 9 percent off mains is not enough, 10 percent is enough, and any level on
         * mains is enough.
         */
        fun isSufficient() = onAc || percent >= 10
    }
}
