package garnomex.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices.PIXEL_4
import androidx.compose.ui.tooling.preview.Devices.PIXEL_TABLET
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.pos.Layoutable
import app.pos.PosService
import app.pos.Product
import com.calderex.sdkphonepos.R
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import compose.common.provideThemePreview

/**
 * Screen that lists the card options contained in [touchAreas] as selectable cards
 * below a centered [headline].
 *
 * @param headline Title shown at the top of the screen.
 * @param touchAreas Touch areas of the screen; only [Product] entries are shown as options.
 */
@Composable
fun GarnoMexMifSelector(headline: String, touchAreas: Map<String, Layoutable>) {
    // Main container for the selection screen
    Column(
        modifier = Modifier
            .tabletContentPadding()
            .padding(vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Headline title
        Text(
            text = headline,
            style = MaterialTheme.typography.headlineSmall,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            color = MaterialTheme.colorScheme.onBackground
        )

        // Container for the selectable card options
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Only Product entries are rendered, each as a clickable option card
            touchAreas.values.filterIsInstance<Product>()
                .forEach { MifOptionCard(product = it) }
        }
    }
}

/**
 * An outlined card for a single selectable card option. It shows a brand logo when the
 * option's text names a known card brand; selecting the card passes the product to [PosService].
 *
 * @param product The selectable card option.
 */
@Composable
private fun MifOptionCard(product: Product) {
    // The upper-cased text serves both as the matching key and as the displayed label, so "Visa
    // Debit" shows as "VISA DEBIT" and matches "VISA". Kotlin's uppercase() is locale-independent,
    // so a lower-case "girocard" still becomes "GIROCARD" on a Turkish-locale device. The keywords
    // are checked in order and the first hit wins, so a co-branded text naming both girocard and
    // Maestro gets the girocard logo. Moving a keyword up changes which logo such texts show.
    val productName = product.text.uppercase()

    // Brand logo resource chosen by the keyword found in the option's text
    val iconResId = when {
        "GIROCARD" in productName -> R.drawable.a
        "MAESTRO" in productName -> R.drawable.b
        "MASTERCARD" in productName -> R.drawable.c
        "VISA" in productName -> R.drawable.d
        else -> null // No logo for other options
    }

    // Card component with customized colors and elevation
    OutlinedCard(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { PosService.selectProduct(product) },
        shape = defaultCornerShape,
        colors = CardDefaults.outlinedCardColors(
            containerColor = MaterialTheme.colorScheme.surface
        ),
        elevation = CardDefaults.outlinedCardElevation(defaultElevation = 2.dp)
    ) {
        // Row containing the logo, the text and the selection arrow
        Row(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Brand logo
            iconResId?.let { resId ->
                Image(
                    painter = painterResource(resId),
                    contentDescription = null,
                    modifier = Modifier.size(48.dp)
                )
            }

            // Card text content
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Display the option's text in upper case
                Text(
                    productName,
                    style = MaterialTheme.typography.titleLarge,
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.colorScheme.onBackground
                )

            }
            // Selection indicator (arrow)
            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colorScheme.primary
            )
        }
    }
}

/**
 * Preview function for the GarnoMex MIF selector screen.
 */
@Preview(name = "phone", device = PIXEL_4, showBackground = true)
@Preview(name = "tablet", device = PIXEL_TABLET, showBackground = true)
@Composable
private fun GarnoMexDccSelectorPreview() {
    // Wraps the preview content with the application theme.
    provideThemePreview {
        // With an empty map the option list is empty, so the preview shows only the headline over
        // an empty card column. No card can be clicked, so the preview never calls PosService.
        GarnoMexMifSelector(headline = "CHOOSE CARD", touchAreas = emptyMap())
    }
}
