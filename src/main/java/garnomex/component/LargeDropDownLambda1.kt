package garnomex.component

import androidx.compose.runtime.Composable

/**
 * Renders one dropdown entry from the item's string form.
 */
object LargeDropDownLambda1 {
    @Composable
    fun render(item: Any?, enabled: Boolean, selected: Boolean, onClick: () -> Unit) {
        // String.valueOf turns a null item into the text "null" instead of throwing.
        LargeDropdownMenuItem(
            java.lang.String.valueOf(item),
            enabled,
            selected,
            onClick,
        )
    }
}
