/*
 * Wraps the dropdown render objects as composable function values. The first and third take an
 * item, enabled flag, selected flag and click handler. The second is an empty slot.
 */
package garnomex.component

import androidx.compose.runtime.Composable

object GarnoMexLargeDropDownComposables {

    val largeDropDownLambda1: @Composable (Any?, Boolean, Boolean, () -> Unit) -> Unit =
        { item, enabled, selected, onClick -> LargeDropDownLambda1.render(item, enabled, selected, onClick) }

    val largeDropDownLambda2: @Composable () -> Unit =
        { LargeDropDownLambda2.render() }

    val largeDropDownLambda3: @Composable (Any?, Boolean, Boolean, () -> Unit) -> Unit =
        { item, enabled, selected, onClick -> LargeDropDownLambda3.render(item, enabled, selected, onClick) }
}
