/*
 * Holds one shared instance of each composable slot lambda, so callers can pass the same object to
 * layout and list slots instead of building a new lambda at each call site. Each val is set once,
 * when the object is first accessed, and only forwards to the content function named after it. Its
 * receiver type (LazyItemScope, ColumnScope, RowScope, BoxScope or none) fixes which slot
 * parameter it can fill. The nested objects each draw one Material 3 icon from an icon factory
 * given the default icon set, and the icon vals delegate to them. No state is shared and no call
 * order is required.
 */
package garnomex.component

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import icons.AddIconFactory
import icons.CreateIconFactory
import icons.DeleteIconFactory
import icons.EditIconFactory

/** Shared composable lambda instances used by the theme and localization UI. */
object GarnoMexThemeLambdas {
    /**
     * LazyItemScope receivers fit item content of lazy lists, so the forwarded body can use
     * item-only scope functions. Because these vals have no custom getter, every read returns the
     * same instance, which lets Compose see an unchanged argument across recompositions.
     */
    val lazyItemSlot1: @Composable (LazyItemScope.() -> Unit) = { lazyItemSlot1Content() }
    /**
     * A ColumnScope receiver lets the forwarded content use column-only modifiers such as weight
     * and horizontal alignment.
     */
    val columnSlot1: @Composable (ColumnScope.() -> Unit) = { columnSlot1Content() }
    val lazyItemSlot2: @Composable (LazyItemScope.() -> Unit) = { lazyItemSlot2Content() }
    /**
     * RowScope receivers match content slots typed as RowScope, such as Material button content,
     * where weight and vertical alignment apply.
     */
    val rowSlot1: @Composable (RowScope.() -> Unit) = { rowSlot1Content() }
    val rowSlot2: @Composable (RowScope.() -> Unit) = { rowSlot2Content() }
    val rowSlot3: @Composable (RowScope.() -> Unit) = { rowSlot3Content() }
    val rowSlot4: @Composable (RowScope.() -> Unit) = { rowSlot4Content() }
    val rowSlot5: @Composable (RowScope.() -> Unit) = { rowSlot5Content() }
    /**
     * Receiverless lambdas fit plain slots such as icon, title or label parameters.
     */
    val composableSlot1: @Composable (() -> Unit) = { composableSlot1Content() }
    val composableSlot2: @Composable (() -> Unit) = { composableSlot2Content() }
    /**
     * editIconAlt draws through EditIconSlot and editIcon through EditIconSlotAlt. Both make the
     * same factory call with the same description, so they render identically.
     */
    val editIconAlt: @Composable (() -> Unit) = { EditIconSlot.renderIcon() }
    val deleteIcon: @Composable (() -> Unit) = { DeleteIconSlot.renderIcon() }
    val addIcon: @Composable (() -> Unit) = { AddIconSlot.renderIcon() }
    val editIcon: @Composable (() -> Unit) = { EditIconSlotAlt.renderIcon() }
    val createIcon: @Composable (() -> Unit) = { CreateIconSlot.renderIcon() }
    val composableSlot3: @Composable (() -> Unit) = { composableSlot3Content() }
    val composableSlot4: @Composable (() -> Unit) = { composableSlot4Content() }
    val columnSlot2: @Composable (ColumnScope.() -> Unit) = { columnSlot2Content() }
    val lazyItemSlot3: @Composable (LazyItemScope.() -> Unit) = { lazyItemSlot3Content() }
    val composableSlot5: @Composable (() -> Unit) = { composableSlot5Content() }
    val composableSlot6: @Composable (() -> Unit) = { composableSlot6Content() }
    val composableSlot7: @Composable (() -> Unit) = { composableSlot7Content() }
    val composableSlot8: @Composable (() -> Unit) = { composableSlot8Content() }
    val composableSlot9: @Composable (() -> Unit) = { composableSlot9Content() }
    val composableSlot10: @Composable (() -> Unit) = { composableSlot10Content() }
    val composableSlot11: @Composable (() -> Unit) = { composableSlot11Content() }
    val columnSlot3: @Composable (ColumnScope.() -> Unit) = { columnSlot3Content() }
    val columnSlot4: @Composable (ColumnScope.() -> Unit) = { columnSlot4Content() }
    val columnSlot5: @Composable (ColumnScope.() -> Unit) = { columnSlot5Content() }
    val lazyItemSlot4: @Composable (LazyItemScope.() -> Unit) = { lazyItemSlot4Content() }
    val composableSlot12: @Composable (() -> Unit) = { composableSlot12Content() }
    val lazyItemSlot5: @Composable (LazyItemScope.() -> Unit) = { lazyItemSlot5Content() }
    val composableSlot13: @Composable (() -> Unit) = { composableSlot13Content() }
    val lazyItemSlot6: @Composable (LazyItemScope.() -> Unit) = { lazyItemSlot6Content() }
    val composableSlot14: @Composable (() -> Unit) = { composableSlot14Content() }
    val lazyItemSlot7: @Composable (LazyItemScope.() -> Unit) = { lazyItemSlot7Content() }
    val composableSlot15: @Composable (() -> Unit) = { composableSlot15Content() }
    val lazyItemSlot8: @Composable (LazyItemScope.() -> Unit) = { lazyItemSlot8Content() }
    val rowSlot6: @Composable (RowScope.() -> Unit) = { rowSlot6Content() }
    /**
     * A BoxScope receiver lets the content position itself with align inside the enclosing box.
     */
    val boxSlot1: @Composable (BoxScope.() -> Unit) = { boxSlot1Content() }
    val boxSlot2: @Composable (BoxScope.() -> Unit) = { boxSlot2Content() }
    val boxSlot3: @Composable (BoxScope.() -> Unit) = { boxSlot3Content() }
    val boxSlot4: @Composable (BoxScope.() -> Unit) = { boxSlot4Content() }
    val columnSlot6: @Composable (ColumnScope.() -> Unit) = { columnSlot6Content() }
    val lazyItemSlot9: @Composable (LazyItemScope.() -> Unit) = { lazyItemSlot9Content() }
    val columnSlot7: @Composable (ColumnScope.() -> Unit) = { columnSlot7Content() }
    val lazyItemSlot10: @Composable (LazyItemScope.() -> Unit) = { lazyItemSlot10Content() }
    val columnSlot8: @Composable (ColumnScope.() -> Unit) = { columnSlot8Content() }
    val lazyItemSlot11: @Composable (LazyItemScope.() -> Unit) = { lazyItemSlot11Content() }
    val composableSlot16: @Composable (() -> Unit) = { composableSlot16Content() }
    
    object EditIconSlot {
        @Composable
        fun renderIcon() {
            // No tint is passed, so the icon takes LocalContentColor from its surroundings. The
            // content description is a fixed English string that accessibility services read
            // aloud.
            androidx.compose.material3.Icon(
                imageVector = EditIconFactory.getEditIcon(
                    androidx.compose.material.icons.Icons.Default
                ),
                contentDescription = "Edit"
            )
        }
    }
    
    object DeleteIconSlot {
        @Composable
        fun renderIcon() {
            // Same pattern as EditIconSlot: the delete vector comes from the factory given
            // Icons.Default, and tint is inherited from the surrounding content color.
            androidx.compose.material3.Icon(
                imageVector = DeleteIconFactory.getDeleteIcon(
                    androidx.compose.material.icons.Icons.Default
                ),
                contentDescription = "Delete"
            )
        }
    }
    
    object AddIconSlot {
        @Composable
        fun renderIcon() {
            // The add vector is resolved the same way on every composition, with "Add" as its
            // accessible label.
            androidx.compose.material3.Icon(
                imageVector = AddIconFactory.getAddIcon(
                    androidx.compose.material.icons.Icons.Default
                ),
                contentDescription = "Add"
            )
        }
    }
    
    /**
     * Its body matches EditIconSlot exactly, so choosing either object gives the same vector and
     * description.
     */
    object EditIconSlotAlt {
        @Composable
        fun renderIcon() {
            androidx.compose.material3.Icon(
                imageVector = EditIconFactory.getEditIcon(
                    androidx.compose.material.icons.Icons.Default
                ),
                contentDescription = "Edit"
            )
        }
    }
    
    object CreateIconSlot {
        @Composable
        fun renderIcon() {
            // The create vector comes from CreateIconFactory, labeled "Create" for screen readers.
            androidx.compose.material3.Icon(
                imageVector = CreateIconFactory.getCreateIcon(
                    androidx.compose.material.icons.Icons.Default
                ),
                contentDescription = "Create"
            )
        }
    }
}
