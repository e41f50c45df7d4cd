package compose.personalization

import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.runtime.Composable
import sdk.info.LocationQuery

/**
 * Icon slot for a segmented button. While enabled, the default active checkmark replaces the
 * item's icon.
 */
internal class SettingsItemContent(
    private val enabled: Boolean,
    private val query: LocationQuery,
    private val text: String
) {
    @Composable
    fun Content() {
        // The item's own icon is shown while it is not active
        SegmentedButtonDefaults.Icon(
            active = enabled,
            inactiveContent = { SettingsIconContent(query, text).Content() }
        )
    }
}
