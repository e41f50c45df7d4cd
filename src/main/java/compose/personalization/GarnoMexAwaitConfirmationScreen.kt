/*
 * Shows a centered waiting screen for a PosRecord: an icon above a large heading and a smaller
 * body line, all kept within the width the caller passes. Two previews build records through
 * PosRecord.builder and show the screen inside PreviewScaffold, which supplies that width.
 */
package compose.personalization

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.garnomex.model.PosRecord
import androidx.compose.material.icons.outlined.PendingActions
import garnomex.component.GarnoMexConstrainedBox
import garnomex.component.PreviewScaffold
import garnomex.component.ThemeAndLocalization
import garnomex.component.GarnoMexIcon
import garnomex.component.tabletContentPadding

@Composable
fun GarnoMexAwaitConfirmationScreen(
  state: PosRecord,
  maxWidth: Dp,
) {
  // The width limit comes entirely from the caller, so the same screen fits phone and wider
  // layouts.
  GarnoMexConstrainedBox(maxWidth) {
    GarnoMexIcon(Icons.Outlined.PendingActions)
    Column(
      modifier = Modifier.tabletContentPadding(),
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      Text(
        text = state.g(),
        fontSize = 25.sp,
        textAlign = TextAlign.Center,
      )
      // A fixed 8 dp gap separates the heading from the body line.
      Spacer(Modifier.height(8.dp))
      // The text is resolved with the current Context, so this must run during composition, where
      // LocalContext is available.
      Text(
        text = state.f().asString(LocalContext.current),
        textAlign = TextAlign.Center,
      )
    }
  }
}

@Preview
@Composable
private fun GarnoMexAwaitEmailConfirmationScreenPreview() {
  val state = PosRecord.builder!!.a("u************@mail.example", "Preview")
  ThemeAndLocalization {
    PreviewScaffold { maxWidth ->
      GarnoMexAwaitConfirmationScreen(
        state = state,
        maxWidth = maxWidth,
      )
    }
  }
}

@Preview
@Composable
private fun GarnoMexAwaitSmsConfirmationScreenPreview() {
  // This preview builds its record through b rather than a; the screen code is the same.
  val state = PosRecord.builder!!.b("+49000*********123", "Preview")
  ThemeAndLocalization {
    PreviewScaffold { maxWidth ->
      GarnoMexAwaitConfirmationScreen(
        state = state,
        maxWidth = maxWidth,
      )
    }
  }
}
