package garnomex.component

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/** Wraps a preview in the Material theme, so that previews render without an SDK session. */
@Composable
fun PreviewTheme(content: @Composable () -> Unit) = MaterialTheme(content = content)

/** The previews' theme and language frame: the Material theme in the device's language. */
@Composable
fun ThemeAndLocalization(content: @Composable () -> Unit) = MaterialTheme(content = content)
