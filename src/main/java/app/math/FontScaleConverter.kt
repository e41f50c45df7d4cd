/*
 * Maps font sizes between sp and dp through two parallel lookup tables, treating each input by its
 * magnitude and restoring its sign afterwards. Both conversions share one companion routine and
 * differ only in which table is searched and which is read. Equality, hashing and text output go
 * by array contents, not array identity.
 */
package app.math

import java.util.Arrays
import kotlin.math.absoluteValue
import kotlin.math.sign

/**
 * Converts between sp and dp values by piecewise linear interpolation over two
 * lookup tables of equal, nonzero length.
 */
class FontScaleConverter(
    val fromSpValues: FloatArray,
    val toDpValues: FloatArray,
) : ScaleCurve {
    /**
     * Rejecting mismatched or empty tables here lets the lookup below always index the first and
     * last entries.
     */
    init {
        require(fromSpValues.size == toDpValues.size
            && 0 != fromSpValues.size) { "Array lengths must match and be nonzero" }
    }

    /**
     * Searches the dp table and reads the sp table, the reverse of toDp, so the dp table must also
     * be ascending for the search to work.
     */
    override fun toSp(scroll: Float): Float
        = interpolateMagnitude(scroll, toDpValues, fromSpValues)

    override fun toDp(normalized: Float): Float
        = interpolateMagnitude(normalized, fromSpValues, toDpValues)

    override fun equals(other: Any?): Boolean
        = this === other ||
        when (other) {
            null -> false
            is FontScaleConverter -> other.let { other ->
                fromSpValues contentEquals other.fromSpValues
                    && toDpValues contentEquals other.toDpValues
            }
            else -> false
        }

    override fun hashCode(): Int
        = fromSpValues.contentHashCode() * 31 + toDpValues.contentHashCode()

    override fun toString(): String
        = "FontScaleConverter{fromSpValues=${fromSpValues.contentToString()},"+
        " toDpValues=${toDpValues.contentToString()}}"

    companion object {
        private fun interpolateMagnitude(scroll: Float, lookupBuffer: FloatArray, mapBuffer: FloatArray): Float {
            val neg = scroll.absoluteValue // the tables are looked up by magnitude
            val sign = scroll.sign // sign of the input: -1, 0 or 1
            // binarySearch needs an ascending table; on a miss it returns minus the insertion
            // point minus one, so k is the index of the key just below. Example: magnitude 15 in
            // keys [10, 20] gives -2, insertion point 1, k = 0.
            val interpolated = when (val x: Int = Arrays.binarySearch(lookupBuffer, neg)) {
                in lookupBuffer.indices -> /* exact match */ mapBuffer[x]
                else -> (((-(x+1)) - 1).let { k ->
                    when (k) {
                        in -1..< lookupBuffer.size-1 -> {
                            val keyLower: Float
                            val keyUpper: Float
                            val valueLower: Float
                            val valueUpper: Float

                            when (k) {
                                -1 -> {
                                    // Below the first key the segment starts at the origin; here x
                                    // is -1, so x+1 is entry 0.
                                    keyLower = 0f
                                    keyUpper = lookupBuffer[x+1]
                                    valueLower = 0f
                                    valueUpper = mapBuffer[x+1]
                                }
                                else -> {
                                    keyLower = lookupBuffer[k]
                                    keyUpper = lookupBuffer[k+1]
                                    valueLower = mapBuffer[k]
                                    valueUpper = mapBuffer[k+1]
                                }
                            }

                            MathUtils.lerp(valueLower, valueUpper, keyLower, keyUpper, neg)
                        }
                        // beyond the table: scale linearly by the last ratio, keeping the input's sign
                        else -> (lookupBuffer.last().let { maxSrcPxs->
                            when {
                                // Returns early with the signed input, skipping the sign step at
                                // the end; keys [10, 20] and values [15, 40] turn 30 into 40 / 20
                                // * 30 = 60.
                                0f == maxSrcPxs -> return 0f
                                else -> return mapBuffer.last() / maxSrcPxs * scroll
                            }
                        })
                    }
                })
            }
            return sign * interpolated
        }
    }
}
