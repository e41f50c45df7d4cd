/*
 * Shows the icon held by the given LocationQuery, with text as its content description.
 */
package compose.personalization

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import sdk.info.LocationQuery

internal class SettingsIconContent(
    private val query: LocationQuery,
    private val text: String
) {
    @Composable
    fun Content() {
        Icon(query.icon, text)
    }
}
