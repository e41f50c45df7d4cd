package compose.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import garnomex.component.isTablet
import garnomex.component.tabletContentPadding

/** Width and side padding of a full screen's content column (capped on tablets). */
fun Modifier.screenLayout(): Modifier = this.tabletContentPadding()

/** Tablets centre a screen's content vertically; phones keep it at the top. */
@Composable
fun shouldCenterVertically(): Boolean = isTablet()
