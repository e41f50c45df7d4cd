/*
 * Lists the cart checkout stages in order, each paired with an integer code from 0 to 3.
 */
package rest.models

import kotlinx.serialization.Serializable

@Serializable
enum class AppCartCheckoutState (
    val aidl: Int
){
    CREATED(0),
    UPDATED(1),
    TRANSACTION_IN_PROGRESS(2),
    COMPLETED (3)
}
