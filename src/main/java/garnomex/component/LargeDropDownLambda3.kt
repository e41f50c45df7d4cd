package garnomex.component

import androidx.compose.runtime.Composable

/**
 * Renders one dropdown entry from the item's string form.
 */
object LargeDropDownLambda3 {
    @Composable
    fun render(item: Any?, enabled: Boolean, selected: Boolean, onClick: () -> Unit) {
        // A null item shows as the text "null", because valueOf does not throw on null.
        LargeDropdownMenuItem(
            java.lang.String.valueOf(item),
            enabled,
            selected,
            onClick,
        )
    }
}
