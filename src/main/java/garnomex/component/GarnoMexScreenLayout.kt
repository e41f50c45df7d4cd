package garnomex.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/** A full screen's frame: the constrained box, centred on tablets and at the top on phones. */
@Composable
fun GarnoMexScreenLayout(bottomPadding: Dp, testTag: String = "", content: @Composable () -> Unit) =
    GarnoMexConstrainedBox(bottomPadding, centerOnTabletElseTopCenter(), testTag, content)
