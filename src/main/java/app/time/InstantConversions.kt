/*
 * Converts between kotlin.time.Instant and java.time.Instant by carrying the epoch seconds and the
 * nanoseconds within that second across unchanged.
 */
@file:OptIn(ExperimentalTime::class)

package app.time

import java.time.Instant
import kotlin.time.ExperimentalTime
import kotlin.time.Instant as KotlinInstant

fun KotlinInstant.toJavaInstant(): Instant = Instant.ofEpochSecond(epochSeconds, nanosecondsOfSecond.toLong())

fun Instant.fromJavaInstant(): KotlinInstant = KotlinInstant.fromEpochSeconds(epochSecond, nano)
