/*
 * Loads a RiveAsset's bytes on the IO dispatcher and exposes them as Compose state, starting at
 * Result.Loading and settling on Success or Error.
 */
package garnomex.component

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import app.asset.config.RiveAsset
import app.rive.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loading restarts only when asset changes; a new currentAsset or context alone does not trigger a
 * reload.
 */
@Composable
internal fun produceByteArray(asset: RiveAsset, context: Context, currentAsset: RiveAsset?): Result<ByteArray> =
    produceState<Result<ByteArray>>(initialValue = Result.Loading, key1 = asset) {
        val imageBytes = withContext(Dispatchers.IO) {
            // Falls back to currentAsset's bytes only when asset yields null; the result stays
            // null if both yield null or currentAsset is null.
            asset.loadBytes(context) ?: currentAsset?.loadBytes(context)
        }
        // A null result becomes an Error wrapping a fresh NullPointerException.
        value = when (imageBytes) {
            null -> Result.Error(NullPointerException())
            else -> Result.Success(imageBytes)
        }
    }.value
