/*
 * Checks that a price formats as the currency symbol plus two decimals and a percentage as the
 * number with a percent sign. Null gives an empty string for both.
 */
package app.format

import android.app.Application
import java.util.Currency
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Prices and percentages as the fare, tip and history screens show them, with the app's own resources. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FormattersTest {

    private val context: Application = RuntimeEnvironment.getApplication()

    @Test
    fun aPriceHasTheAppCurrencySymbolAndTwoDecimals() {
        val prices = CurrencyPriceFormatter(context)
        // The expected symbol comes from java.util.Currency for the default locale, so the check
        // does not depend on one fixed symbol.
        val pound = Currency.getInstance("GBP").symbol
        assertEquals("${pound}5.00", prices.format(5.0))
        assertEquals("${pound}12.50", prices.format(12.5))
        assertEquals("", prices.format(null))
    }

    @Test
    fun aPercentageIsTheNumberWithThePercentSign() {
        assertEquals("15%", PercentageFormatter(context).format(15))
        assertEquals("", PercentageFormatter(context).format(null))
    }
}
