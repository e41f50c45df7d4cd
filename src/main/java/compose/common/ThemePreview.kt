package compose.common

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/** Wraps a preview in the Material theme so that previews render without an SDK session. */
@Composable
fun provideThemePreview(content: @Composable () -> Unit) = MaterialTheme(content = content)
