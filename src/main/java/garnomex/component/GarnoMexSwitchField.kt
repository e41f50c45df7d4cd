/*
 * Lays out a bordered row with a title, optional caller content and a switch pushed to the far
 * end. The switch shows whatever checked is passed in and reports toggles through onChange, so the
 * caller holds the state.
 */
package garnomex.component

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun GarnoMexSwitchField(title: String, checked: Boolean = false, content: (@Composable () -> Unit)? = null, onChange: (Boolean) -> Unit) {
    var verticalAlignment: Alignment.Vertical = Alignment.CenterVertically
    var border: Modifier = Modifier.fillWidthTablet().border(1.dp, MaterialTheme.colorScheme.outline, defaultCornerShape)
    Row(border.padding(14.dp, 6.dp, 14.dp, 6.dp).heightIn(min = 10.dp), Arrangement.Start, verticalAlignment) {
        Text(title, Modifier.padding(end = 8.dp))
        // Optional content sits right after the title, before the spacer.
        if (content != null) {
            content.invoke()
        }
        // The weighted spacer takes all leftover width, so the switch stays at the row's end
        // however short the title and content are.
        Spacer(Modifier.weight(1.0f))
        GarnoMexSwitch(checked, onChange)
    }
}
