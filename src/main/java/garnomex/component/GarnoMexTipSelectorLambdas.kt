/*
 * Groups composable lambdas used with the tip selector: a preview that feeds GarnoMexTipSelector
 * sample text lines, an amount input and a key map, and an icon slot for the no-tip choice.
 */
package garnomex.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.util.Currency
import terminal.display.AmountInput
import terminal.display.KeyConfig
import terminal.display.TextLine

/**
 * The object holds only immutable lambda properties, so every caller shares the same instances.
 */
object GarnoMexTipSelectorLambdas {

    // Sample screen: two text lines, an amount input and the terminal key layout
    val preview: @Composable () -> Unit = {
        GarnoMexTipSelector(
            mapOf(1 to listOf(TextLine("EUR 10,00"), TextLine("Please enter tip amount:"))),
            mapOf(4 to AmountInput(Currency.getInstance("EUR"), "150", "___,__")),
            mapOf(
                "KRF1" to KeyConfig("", ""),
                "KRF2" to KeyConfig("", "tip_5.png"),
                "KRF3" to KeyConfig("", "tip_10.png"),
                "KRF4" to KeyConfig("", "tip_15.png"),
                "KOne" to KeyConfig("", ""),
                "KTwo" to KeyConfig("", ""),
                "KThree" to KeyConfig("", ""),
                "KFour" to KeyConfig("", ""),
                "KFive" to KeyConfig("", ""),
                "KSix" to KeyConfig("", ""),
                "KSeven" to KeyConfig("", ""),
                "KEight" to KeyConfig("", ""),
                "KNine" to KeyConfig("", ""),
                "KZero" to KeyConfig("", ""),
                "KStop" to KeyConfig("", ""),
                "KCorrection" to KeyConfig("", ""),
                "KOk" to KeyConfig("", "")
            )
        )
    }

    /**
     * The RowScope receiver lets this be passed where row-scoped slot content is expected.
     * fillMaxSize makes the icon fill whatever space the slot gives it, and "NO TIP" is its
     * accessibility description.
     */
    val noTipIcon: @Composable RowScope.() -> Unit = {
        Icon(Icons.Outlined.Close, "NO TIP", Modifier.fillMaxSize())
    }
}
