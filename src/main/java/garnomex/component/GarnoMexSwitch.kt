package garnomex.component

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/**
 * The test tag is the label plus "Switch", so label "Sound" gives "SoundSwitch".
 */
@Composable
fun GarnoMexSwitch(checked: Boolean, onCheckedChange: (Boolean) -> Unit, label: String = "") =
    Switch(checked, onCheckedChange, modifier = Modifier.testTag(label + "Switch"))

/** A settings row's switch: checked state, the setter it calls, and its test tag's label. */
@Composable
fun switchContent(checked: Boolean, onCheckedChange: (Boolean) -> Unit, label: String) =
    GarnoMexSwitch(checked, onCheckedChange, label)
