package benchmark

import logging.Logger as Logger2

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Runs a benchmark to classify the device's performance level.
 */
class BenchmarkRunner {
    /**
     * Measures the device's performance and returns a [PerformanceTier].
     */
    suspend fun measure(): PerformanceTier {
        Logger2.info("Starting benchmark...")

        val startTime = System.currentTimeMillis()
        // A timeout yields Int.MAX_VALUE, so a device that cannot finish within 1000 ms is
        // classified as Entry.
        val result = withTimeoutOrNull(1000) {
            measureRuns()
        } ?: Int.MAX_VALUE

        Logger2.info("Benchmark measured a value of $result in ${System.currentTimeMillis() - startTime}ms")

        // The thresholds are compared against the median run time in milliseconds.
        val tier = when {
            result <= 20 -> PerformanceTier.Flagship
            result <= 100 -> PerformanceTier.Midrange
            else -> PerformanceTier.Entry
        }
        Logger2.info("Device performance is classified as ${tier.name}")
        return tier
    }

    /**
     * Multiplies two [size]x[size] matrices [iterations] times and returns the median
     * run time in milliseconds.
     */
    private suspend fun measureRuns(size: Int = 192, iterations: Int = 4): Int {
        // Initialize matrices
        val a = Array(size) { row -> DoubleArray(size) { col -> col.toDouble() % 10 } }
        val b = Array(size) { row -> DoubleArray(size) { col -> (col*2).toDouble() % 10 } }
        // Every run overwrites each cell, so this array can be reused without clearing.
        val result = Array(size) { DoubleArray(size) }

        // Warm-up run before measuring
        multiplyMatrices(a, b, result)

        // Perform measurements and return the median result
        return List(iterations) {
            // With four runs, sorted()[2] takes the upper of the two middle times. toInt then
            // truncates the fractional milliseconds.
            val startTime = System.nanoTime()
            multiplyMatrices(a, b, result)
            val elapsedTime = (System.nanoTime() - startTime) / 1_000_000.0 // in milliseconds
            elapsedTime
        }.sorted()[iterations/2].toInt()
    }

    // Computes result = a * b, checking for cancellation after each row
    private suspend fun multiplyMatrices(a: Array<DoubleArray>, b: Array<DoubleArray>, result: Array<DoubleArray>) {
        val n = a.size
        for (row in 0 until n) {
            // The timeout can only stop the work at this per-row check.
            coroutineContext.ensureActive()
            for (col in 0 until n) {
                result[row][col] = (0 until n).fold(0.0) { acc, k -> acc + a[row][k] * b[k][col] }
            }
        }
    }
}
