/*
 * Checks that the MonthBased and TimeBased serializers write a one-field JSON object, read it back
 * to an equal unit, and reject an object that lacks the field.
 */
package app.datetime.serializers

import kotlinx.datetime.DateTimeUnit
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class DateTimeUnitSerializersTest {

    @Test
    fun unitsRoundTripUnderTheirFieldNames() {
        // Months are written as the plain count, so three months is {"months":3}, with no
        // conversion to another unit.
        assertEquals("""{"months":3}""", Json.encodeToString(MonthBasedSerializer, DateTimeUnit.MonthBased(3)))
        assertEquals(DateTimeUnit.MonthBased(12), Json.decodeFromString(MonthBasedSerializer, """{"months":12}"""))
        val hour = DateTimeUnit.HOUR
        // HOUR is stored as its length in nanoseconds: 3600 seconds times 10^9 gives
        // 3600000000000.
        assertEquals("""{"nanoseconds":3600000000000}""", Json.encodeToString(TimeBasedSerializer, hour))
        assertEquals(hour, Json.decodeFromString(TimeBasedSerializer, """{"nanoseconds":3600000000000}"""))
    }

    @Test
    fun aMissingFieldIsRejected() {
        // An empty object fails with MissingFieldException for both serializers, rather than
        // defaulting to zero.
        assertThrows(MissingFieldException::class.java) { Json.decodeFromString(MonthBasedSerializer, "{}") }
        assertThrows(MissingFieldException::class.java) { Json.decodeFromString(TimeBasedSerializer, "{}") }
    }
}
