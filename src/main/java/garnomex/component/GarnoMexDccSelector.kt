/*
 * Renders a DCC currency choice screen from a map of layout items, keeping only the currency items
 * and turning each one into a full-width clickable card. A tap goes straight to
 * PosService.screen.select with the tapped item, so the composable keeps no state and returns no
 * result to its caller. Each card shows a flag emoji looked up from the currency's ISO numeric
 * code, the item label, and the code with its symbol. The preview passes three sample currencies
 * in a linkedMapOf, so the cards appear in insertion order.
 */
package garnomex.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.pos.Layoutable
import app.pos.PosService
import app.pos.Product
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import compose.common.provideThemePreview
import java.util.Currency

/**
 * DCC (Dynamic Currency Conversion) selector: shows the headline, one card for
 * every currency item among [touchAreas] and, if not empty, the body text below
 * a divider.
 */
@Composable
fun GarnoMexDccSelector(headline: String, body: String, touchAreas: Map<String, Layoutable>) {
    // Any Layoutable that is not a CurrencyItem is dropped and the map keys are never read, so
    // card order follows the map's value iteration order; with no currency items the headline and
    // body still render above and below an empty card column.
    val currencyItems = touchAreas.values.filterIsInstance<Product.CurrencyItem>()

    // The outer spacedBy puts 24dp between every direct child, including the divider and body text
    // when they are shown.
    Column(
        modifier = Modifier.tabletContentPadding().padding(vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = headline,
            style = MaterialTheme.typography.headlineSmall,
            fontWeight = FontWeight.Bold,
            color = MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.Center,
        )

        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.fillMaxWidth(),
        ) {
            // One card per currency item, 12dp apart, each filling the column's width.
            currencyItems.forEach { item ->
                DccOptionCard(item)
            }
        }

        // A blank body hides both the divider and the text, so no divider is left with nothing
        // under it.
        if (body.isNotEmpty()) {
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 16.dp),
                color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f),
            )
            Text(
                text = body,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge,
                fontSize = 18.sp,
            )
        }
    }
}

@Preview
@Composable
private fun GarnoMexDccSelectorPreview() {
    // Keys such as "msg-1" are arbitrary because the selector reads only the values; linkedMapOf
    // keeps USD, EUR, GBP in that order on screen.
    provideThemePreview {
        // The DCC selector takes no callback parameters
        val mockItems = linkedMapOf<String, Layoutable>(
            "msg-1" to Product.CurrencyItem(
                label = "United States Dollar",
                callback = "USD",
                scope = "dcc",
                currency = java.util.Currency.getInstance("USD"),
            ),
            "msg-2" to Product.CurrencyItem(
                label = "Euro",
                callback = "EUR",
                scope = "dcc",
                currency = java.util.Currency.getInstance("EUR"),
            ),
            "msg-3" to Product.CurrencyItem(
                label = "British Pound",
                callback = "GBP",
                scope = "dcc",
                currency = java.util.Currency.getInstance("GBP"),
            ),
        )

        GarnoMexDccSelector(
            headline = "Choose the currency the shopper is paying in",
            body = "You will confirm the converted amount with the customer on the next screen.",
            touchAreas = mockItems,
        )
    }
}

/**
 * Option card showing the currency's flag, its label, the currency code with
 * its symbol and a trailing icon; clicking it selects the item.
 */
@Composable
private fun DccOptionCard(item: Product.CurrencyItem) {
    // fillMaxWidth comes before clickable, so the whole card width is the tap target, and each tap
    // calls select again with the same item.
    OutlinedCard(
        modifier = Modifier.fillMaxWidth().clickable { PosService.screen.select(item) },
        colors = CardDefaults.outlinedCardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.outlinedCardElevation(defaultElevation = 2.dp),
        shape = defaultCornerShape,
    ) {
        Row(
            modifier = Modifier.padding(16.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The flag is plain emoji text at 32sp; currencies missing from the lookup show the
            // globe.
            Text(
                text = item.currency.currencyFlag(),
                fontSize = 32.sp,
            )
            // weight(1f) gives this column all width left over after the flag and icon, which
            // pushes the arrow to the trailing edge.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = item.label,
                    style = MaterialTheme.typography.titleLarge,
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.colorScheme.onBackground,
                )
                // Builds a line such as "USD ($)"; the symbol comes from Currency.getSymbol for
                // the default locale, so it can differ by device locale.
                Text(
                    text = "${item.currency.currencyCode} (${item.currency.symbol})",
                    style = MaterialTheme.typography.bodyMedium,
                    fontWeight = FontWeight.Medium,
                )
            }
            // A null contentDescription marks the arrow as decorative, since the clickable card
            // already carries the action.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colorScheme.primary,
            )
        }
    }
}

/**
 * Maps the ISO 4217 numeric code to a regional flag emoji, a globe otherwise.
 */
private fun Currency.currencyFlag(): String = when (numericCode) {
    // Matches on the numeric code rather than the alphabetic one, so each branch must use the ISO
    // 4217 number; for example CHF has 756 and gets the Swiss flag, while ISK (352) is not listed
    // and falls to the globe.
    32 -> "🇦🇷" // ARS
    36 -> "🇦🇺" // AUD
    50 -> "🇧🇩" // BDT
    124 -> "🇨🇦" // CAD
    152 -> "🇨🇱" // CLP
    156 -> "🇨🇳" // CNY
    170 -> "🇨🇴" // COP
    191 -> "🇭🇷" // HRK
    203 -> "🇨🇿" // CZK
    208 -> "🇩🇰" // DKK
    344 -> "🇭🇰" // HKD
    348 -> "🇭🇺" // HUF
    356 -> "🇮🇳" // INR
    360 -> "🇮🇩" // IDR
    376 -> "🇮🇱" // ILS
    392 -> "🇯🇵" // JPY
    404 -> "🇰🇪" // KES
    410 -> "🇰🇷" // KRW
    458 -> "🇲🇾" // MYR
    484 -> "🇲🇽" // MXN
    554 -> "🇳🇿" // NZD
    566 -> "🇳🇬" // NGN
    578 -> "🇳🇴" // NOK
    586 -> "🇵🇰" // PKR
    608 -> "🇵🇭" // PHP
    643 -> "🇷🇺" // RUB
    682 -> "🇸🇦" // SAR
    702 -> "🇸🇬" // SGD
    704 -> "🇻🇳" // VND
    710 -> "🇿🇦" // ZAR
    752 -> "🇸🇪" // SEK
    756 -> "🇨🇭" // CHF
    764 -> "🇹🇭" // THB
    784 -> "🇦🇪" // AED
    818 -> "🇪🇬" // EGP
    826 -> "🇬🇧" // GBP
    840 -> "🇺🇸" // USD
    946 -> "🇷🇴" // RON
    949 -> "🇹🇷" // TRY
    975 -> "🇧🇬" // BGN
    // The euro is shared by many countries, so it maps to the EU flag rather than to any one
    // country's flag.
    978 -> "🇪🇺" // EUR
    980 -> "🇺🇦" // UAH
    986 -> "🇧🇷" // BRL
    else -> "🌐"
}
