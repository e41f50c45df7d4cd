/*
 * Loads an optional asset's bytes off the main thread, decodes them into a bitmap and shows it at
 * most 160dp on each side inside padding. A remembered state carries the decoded bitmap from the
 * launched effect back into composition, which redraws once the state is set.
 */
package garnomex.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import android.graphics.BitmapFactory
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.asset.config.RiveAsset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Composable
fun GarnoMexImage(
    source: RiveAsset?,
    tag: String = ""
) {
    // A null source composes nothing, and no loading starts.
    val asset = source ?: return
    val context = LocalContext.current

    val imageBitmap = remember { mutableStateOf<ImageBitmap?>(null) }

    // Keyed on the asset, so a new asset restarts the load, and the previous bitmap stays shown
    // until the new result is assigned.
    LaunchedEffect(asset) {
        imageBitmap.value = withContext(Dispatchers.IO) {
            // A null byte result and data that BitmapFactory cannot decode both leave the state
            // null.
            asset.loadBytes(context)?.let { bytes ->
                BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.asImageBitmap()
            }
        }
    }

    // Nothing is drawn while loading, when no bytes came back or when they are no bitmap.
    val loadedBitmap = imageBitmap.value ?: return

    Box(
        modifier = Modifier.padding(24.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            bitmap = loadedBitmap,
            contentDescription = "Image",
            modifier = Modifier
                .widthIn(max = 160.dp)
                .heightIn(max = 160.dp)
                .testTag("${tag}Image"),
            contentScale = ContentScale.Fit
        )
    }
}
