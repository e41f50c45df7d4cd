package garnomex.component

import androidx.compose.runtime.Composable

/**
 * Empty content slot of the large dropdown.
 */
object LargeDropDownLambda2 {
    /**
     * Draws nothing; it only fills a slot that needs some content.
     */
    @Composable
    fun render() {}
}
