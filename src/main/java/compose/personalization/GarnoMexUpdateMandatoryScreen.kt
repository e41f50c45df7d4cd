/*
 * Draws fixed update-required content with no inputs and no state. Callers wrap it in their own
 * layout, which decides where the icon and the column fall relative to each other.
 */
package compose.personalization

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.SystemUpdate
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calderex.sdkphonepos.R
import garnomex.component.GarnoMexIcon
import garnomex.component.tabletContentPadding

/**
 * The update-mandatory screen (the Kotlin form of MandatoryScreenContent, the compiled lambda of
 * this file): the update icon, then a centred column with the title, the fixed SDK version, a 16 dp
 * gap and the hint. The icon sits outside the column, so the caller's layout places it.
 */
@Composable
fun GarnoMexUpdateMandatoryScreen() {
    GarnoMexIcon(Icons.Outlined.SystemUpdate)
    Column(Modifier.tabletContentPadding(), horizontalAlignment = Alignment.CenterHorizontally) {
        // lineHeight equals fontSize, so a wrapped 30 sp title keeps tight lines. Centred text
        // matches the column's horizontal centring.
        Text(stringResource(R.string.ppos_update_mandatory), fontSize = 30.sp, lineHeight = 30.sp, textAlign = TextAlign.Center)
        // The version is a literal, the same in every language.
        Text("4.01.25.0270_96")
        // A fixed 16 dp gap separates the version from the hint below.
        Spacer(Modifier.height(16.dp))
        Text(stringResource(R.string.A0), textAlign = TextAlign.Center)
    }
}
