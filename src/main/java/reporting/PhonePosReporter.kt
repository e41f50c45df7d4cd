/*
 * report returns Duration.INFINITE at once, without suspending, so every caller receives the
 * unsendable answer.
 */
package reporting

import kotlin.time.Duration

/**
 * Sends the SDK's problem report; the answer is how long until it is delivered (zero: sent,
 * INFINITE: it cannot be sent). This build has no report channel, so a report cannot be sent.
 */
object PhonePosReporter {
    suspend fun report(): Duration = Duration.INFINITE
}
