/*
 * Runs under Robolectric so real string resources resolve, and checks ItemKind formatting with a
 * nested ItemKind and with a plain string argument.
 */
package app.state

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.calderex.phonepossdktest.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ItemKindTest {
    @Test
    fun nestedItemKindsAreResolvedBeforeFormatting() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The inner ItemKind is first turned into the app name text and then fills the format, so
        // the result holds the name, not the object's toString.
        assertEquals("PhonePOS SDK Test is running",
            ItemKind(R.string.service_running_format, ItemKind(R.string.app_name)).asString(context))
        // A plain String argument is inserted as it is.
        assertEquals("ECR is running", ItemKind(R.string.service_running_format, "ECR").asString(context))
    }
}
