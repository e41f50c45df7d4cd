/*
 * Supplies ready-made Compose lambdas for showing GarnoMexBottomSheet: bottomSheetContent fills
 * its space with white and centers one text, and previewContent draws that sheet, forced visible
 * at 600 dp, over a full-size black box.
 */
package garnomex.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object BottomSheetLambdas {
    /**
     * The ColumnScope receiver matches the sheet's content parameter, so previewContent can pass
     * this lambda directly.
     */
    val bottomSheetContent:( @Composable ColumnScope.() -> Unit ) = {
        Box(modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
            contentAlignment = Alignment.Center){
            Text(text = "Hi")
        }
    }

    val previewContent: @Composable () -> Unit = {
        Box(modifier = Modifier.fillMaxSize().background(Color.Black))
        GarnoMexBottomSheet(
            visible = true,
            height = 600.dp,
            content = bottomSheetContent
        )
    }
}
