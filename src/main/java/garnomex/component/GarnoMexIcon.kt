/*
 * Draws a square Material icon of the given size with a fixed content description, tinted with the
 * theme's onBackground colour and tagged for tests with tagPrefix followed by "Icon".
 */
package garnomex.component

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun GarnoMexIcon(imageVector: ImageVector,
         size : Dp = 150.dp,
         tagPrefix : String = ""
) {
    Icon(
        imageVector = imageVector,
        contentDescription = "Image",
        modifier =
            Modifier
                .width(size)
                .height(size)
                .padding(12.dp)
                .testTag(tagPrefix + "Icon"),
        tint = MaterialTheme.colorScheme.onBackground
    )
}
