/*
 * Holds one stored composable lambda that calls GarnoMexDccSelector with a fixed prompt, a fixed
 * rate notice and a fixed map of entries, so nothing shown by it is computed at runtime.
 */
package garnomex.component

import androidx.compose.runtime.Composable
import app.pos.Product
import java.util.Currency

object GarnoMexComposables {
    /**
     * Each currency entry's map key matches its callback string, and both use scope "dcc"; labels
     * are preformatted amounts such as "10.00" for EUR, and the "KStop" entry is a plain Product
     * rather than a CurrencyItem.
     */
    val dccSelectorLambda: @Composable () -> Unit = {
        GarnoMexDccSelector(
            "Please select your preferred currency",
            "Service and Exchange rate provided by Examplepay Currency Service on 01/04/26. Markup over exchange rate of ECB is 3.50%.",
            mapOf(
                "KVF0" to Product.CurrencyItem(
                    label = "1.07",
                    callback = "KVF0",
                    scope = "dcc",
                    currency = Currency.getInstance("GBP")
                ),
                "KVF1" to Product.CurrencyItem(
                    label = "10.00",
                    callback = "KVF1",
                    scope = "dcc",
                    currency = Currency.getInstance("EUR")
                ),
                "KStop" to Product("")
            )
        )
    }
}
