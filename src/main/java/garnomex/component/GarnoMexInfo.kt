/*
 * Shows one centered line of 12sp text that places the given terminal version between two fixed
 * segments, tagged for UI tests.
 */
package garnomex.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

@Composable
fun GarnoMexInfo(terminalVersion: String) {
    // Only the middle segment varies between calls.
    val info = "4.01.25.0270_96 | $terminalVersion | symk1_1096"
    Text(
        text = info,
        modifier = Modifier
            .fillWidthTablet()
            .testTag("GarnoMexInfo"),
        fontSize = 12.sp,
        textAlign = TextAlign.Center
    )
}
