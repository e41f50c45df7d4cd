/*
 * For example, a lambda that doubles its argument turns a 1s wait into 2s, then 4s.
 */
package app.recovery

import kotlin.time.Duration

/** How [RetryHelper.retryWithBackoff] grows the wait between tries: [function] maps a wait to the next. */
fun interface BackoffPolicy {
    fun function(delay: Duration): Duration
}
