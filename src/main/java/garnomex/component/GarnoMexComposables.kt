package garnomex.component

import androidx.compose.runtime.Composable
import dcc.DccSelectorItem
import java.util.Currency

object GarnoMexComposables {
    /**
     * The map keeps insertion order, so entries reach the selector in the order written.
     * Currency.getInstance throws for an unknown code.
     */
    val dccSelectorLambda: @Composable () -> Unit = {
        GarnoMexDccSelector(
            "Please select your preferred currency",
            "Service and Exchange rate provided by Examplepay Currency Service on 01/04/26. Markup over exchange rate of ECB is 3.50%.",
            mapOf(
                "KVF0" to DccSelectorItem.CurrencyItem(
                    currency = Currency.getInstance("GBP"),
                    ratioString = "1.07"
                ),
                "KVF1" to DccSelectorItem.CurrencyItem(
                    currency = Currency.getInstance("EUR"),
                    ratioString = "10.00"
                ),
                "KStop" to DccSelectorItem.TextItem("", "")
            )
        )
    }
}
