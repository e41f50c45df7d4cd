/*
 * Declares the read and write operations that each payment-screen state must answer, including its
 * name and whether it is final.
 */
package app.garnomex.model

import app.state.ItemKind

/**
 * A state of the SDK's payment screen ([PosRecord], [PosFailure], [PosAction]); its members are
 * read by the screens and answered by native code.
 */
interface PosItem {
    fun a(): String
    fun a(value: String)
    fun b(): Boolean
    fun c(): ItemKind
    fun d(): Int
    fun e(): Boolean
    fun getName(): String
    fun isFinal(): Boolean
}
