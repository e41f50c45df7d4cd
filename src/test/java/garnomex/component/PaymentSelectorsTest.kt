/*
 * Compose UI tests under Robolectric render the tip, DCC and MIF selectors inside MaterialTheme
 * and click nodes found by their text. What a click passes on is observed through
 * PosService.touchListener. That listener is shared across tests, so it is set before each test
 * and cleared after, which keeps later tests from appending to an old list. Assertions compare the
 * recorded Layoutable objects in click order.
 */
package garnomex.component

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.pos.LayoutInfo
import app.pos.Layoutable
import app.pos.PosService
import app.pos.Product
import app.pos.TextArea
import java.util.Currency
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PaymentSelectorsTest {
    @get:Rule
    val rule = createComposeRule()

    /**
     * Holds the exact Layoutable instances in the order they were touched, so equality checks
     * identity of content and order.
     */
    private val touched = mutableListOf<Layoutable>()

    @Before
    fun listen() {
        PosService.touchListener = { touched += it }
    }

    @After
    fun stopListening() {
        PosService.touchListener = null
    }

    /**
     * Wraps the content in MaterialTheme, which the selectors render inside.
     */
    private fun show(content: @Composable () -> Unit) = rule.setContent { MaterialTheme(content = content) }

    @Test
    fun tipChosenReachesTheTouchChannel() {
        val toggle = TextArea(1000, 0, "Switch tip / total", "")
        val tip10 = TextArea(1000, 110, "Tip 10%", "tip_10.png")
        val one = Product("1")
        show {
            // The message keyed 1 becomes the heading and the price keyed 4 becomes the shown
            // amount. The linked map keeps the area order.
            GarnoMexTipSelector(
                layoutMessages = mapOf(1 to listOf(LayoutInfo.Code(128, "How much do you want to tip?"))),
                inputInfo = mapOf(4 to LayoutInfo.Price(1000, 0, "10 %")),
                touchableAreas = linkedMapOf("KRF1" to toggle, "Tip5" to TextArea(1000, 105, "Tip 5%", "tip_5.png"), "Tip10" to tip10, "KOne" to one),
            )
        }
        rule.onNodeWithText("How much do you want to tip?").assertExists()
        rule.onNodeWithText("10 %").assertExists()
        // only percentages whose image a footer names get a button
        rule.onNodeWithText("15%").assertDoesNotExist()
        // The 10% button exists because Tip10's image names that percentage; clicking it passes
        // the tip10 area itself.
        rule.onNodeWithText("10%").performClick()
        rule.onNodeWithText("Switch tip / total").performClick()
        // The key 1 is backed by the KOne product, so pressing it records that product.
        rule.onNodeWithText("1").performClick()
        // a key without a touch area does nothing
        rule.onNodeWithText("2").performClick()
        // The key 2 contributed nothing, so exactly three touches were recorded, in click order.
        assertEquals(listOf<Layoutable>(tip10, toggle, one), touched)
    }

    @Test
    fun dccShowsOnlyCurrenciesAndPassesTheChosenOne() {
        val euro = Product.CurrencyItem("Euro", "EUR", "dcc", Currency.getInstance("EUR"))
        show {
            // Only the CurrencyItem entries get rows; the plain Stop product under KStop is left
            // out.
            GarnoMexDccSelector(
                "Choose the currency",
                "Rates by the test bank",
                linkedMapOf("KVF0" to Product.CurrencyItem("Pound", "GBP", "dcc", Currency.getInstance("GBP")), "KVF1" to euro, "KStop" to Product("Stop")),
            )
        }
        rule.onNodeWithText("Stop").assertDoesNotExist()
        rule.onNodeWithText("Rates by the test bank").assertExists()
        // A currency row shows its code with the currency symbol, while its name, Euro, is the
        // clickable text.
        rule.onNodeWithText("EUR (€)").assertExists()
        // The click passes on the same euro instance from the map.
        rule.onNodeWithText("Euro").performClick()
        assertEquals(listOf<Layoutable>(euro), touched)
    }

    @Test
    fun sharedDccSelectorShowsItsCurrencies() {
        // The shared selector brings its own currencies, so GBP and EUR appear without any
        // arguments.
        show { GarnoMexComposables.dccSelectorLambda() }
        rule.onNodeWithText("GBP (£)").assertExists()
        rule.onNodeWithText("EUR (€)").assertExists()
    }

    @Test
    fun mifShowsProductsInUpperCaseAndPassesTheChosenOne() {
        val visa = Product("Visa Debit")
        // Labels are shown upper-cased, yet the click passes the original Product, whose name is
        // unchanged.
        show { GarnoMexMifSelector("SELECT APPLICATION", linkedMapOf("KVF0" to Product("girocard"), "KVF1" to visa)) }
        rule.onNodeWithText("GIROCARD").assertExists()
        rule.onNodeWithText("VISA DEBIT").performClick()
        assertEquals(listOf<Layoutable>(visa), touched)
    }
}
