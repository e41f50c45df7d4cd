package eu.zenvetec.ctp.system

import android.content.Context
import androidx.annotation.Keep
import com.calderex.sdkphonepos.R
import logging.Logger
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException
import java.util.TimeZone

/**
 * Provides the timezone of a device and the list of supported timezones.
 */
@Keep
class TimezoneHelper(context: Context) {

    /**
     * Timezones from the XML resource `timezones.xml`
     * that are supported internally by the Java Virtual Machine.
     */
    private val timezones by lazy {
        // Built once, on first access, and the same array is returned afterwards.
        val result = mutableListOf<String>()
        // IDs unknown to this runtime are dropped, so the list never contains a zone that TimeZone
        // can't resolve.
        val available = TimeZone.getAvailableIDs().toList()
        val xml = context.resources.getXml(R.xml.timezones)
        try {
            var eventType = xml.eventType
            while (eventType != XmlPullParser.END_DOCUMENT) {
                // Only tags named exactly "timezone" in lower case are read; other elements are
                // skipped.
                if (eventType == XmlPullParser.START_TAG && TimeZone::class.java.simpleName.lowercase() == xml.name) {
                    val id = xml.getAttributeValue(null, "id")
                    // An element without an id attribute is ignored.
                    if (id != null && id in available) result.add(id)
                }
                eventType = xml.next()
            }
        } catch (e: XmlPullParserException) {
            Logger.error(e, "Failed to parse timezones.xml")
        } catch (e: IOException) {
            Logger.error(e, "Failed to parse timezones.xml")
        }
        // After a parse error the IDs collected up to that point are still returned.
        result.toTypedArray()
    }

    /**
     * Return the timezone of the device as a location identifier as defined in the IANA Time Zone
     * Database instead of a localised timezone name.
     * Examples of location identifiers are "Europe/Berlin", "Pacific/Honolulu" and "Asia/Tokyo".
     */
    fun getTimezone(): String = TimeZone.getDefault(). id

    /**
     * Set the device's default timezone.
     *
     * This function is a no-op.
     *
     * @param timezone   the device's default timezone
     * @return           always false
     */
    fun setTimezone(timezone: String): Boolean = false

    /**
     * Get the timezones listed in `timezones.xml` that are available on this device.
     * Examples of location identifiers are "Europe/Berlin", "Pacific/Honolulu" and "Asia/Tokyo".
     *
     * @return           an `Array` of timezone IDs
     */
    fun getSupportedTimezonesByCity(): Array<String> = timezones
}
