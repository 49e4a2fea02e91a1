/*
 * Turns a Fare into visible and accessibility strings by dispatching on its type to a fixed,
 * estimated or range formatter. Each formatter reads the currency from a resource ISO code. A
 * missing price or range for the chosen type makes format fall back to an empty FareDisplay.
 */
package app.fare

import android.content.Context
import app.display.FareDisplay
import fare.Fare
import fare.FareRange
import fare.FareType
import com.sixfiveninetaxis.passengerapp.R
import java.text.NumberFormat
import java.util.Currency

class FareFormatterImpl(private val context: Context) : FareFormatter {

    override fun format(fare: Fare): FareDisplay {
        return when (fare.type) {
            FareType.FIXED -> formatFixedFare(fare.fixedPrice)
            FareType.ESTIMATE -> formatEstimatedFare(fare.estimatedPrice)
            FareType.RANGE -> formatRangeFare(fare.range)
        } ?: FareDisplay()
    }

    fun formatFixedFare(price: Double?): FareDisplay? {
        if (price == null) {
            return null
        }

        val currencyCode = context.getString(R.string.currency_iso_code)
        val format = NumberFormat.getCurrencyInstance()
        format.currency = Currency.getInstance(currencyCode)

        // A price equal to its integer truncation counts as whole, so 12.0 prints with no
        // fractional digits while 12.5 keeps the currency's default digits.
        val displayPrice = if (price.toInt().toDouble() == price) {
            // We have a whole price
            format.maximumFractionDigits = 0
            format.format(price.toInt())
        } else {
            format.format(price)
        }

        val str = context.getString(R.string.booking_screen_label_fareEstimatorFixed, displayPrice)
        return FareDisplay(str, str)
    }

    private fun formatEstimatedFare(price: Double?): FareDisplay? {
        if (price == null) {
            return null
        }

        val intPrice = price.toInt()
        val wholePrice = intPrice.toDouble() == price

        // Whole estimates use the symbol-plus-integer template instead of NumberFormat, and
        // fractional ones use the currency formatter.
        val displayPrice = if (wholePrice) {
            formatWholePrice(intPrice)
        } else {
            val currencyCode = context.getString(R.string.currency_iso_code)
            val format = NumberFormat.getCurrencyInstance()
            format.currency = Currency.getInstance(currencyCode)
            format.format(price)
        }

        // The accessibility text wraps the fixed-fare label built from the same price, so its
        // spoken price comes from NumberFormat even when the visible one does not.
        val acc = context.getString(
            R.string.booking_screen_label_fareEstimator_accessibility,
            formatFixedFare(price)?.fare.orEmpty()
        )

        val fare = context.getString(R.string.booking_screen_label_fareEstimator, displayPrice)
        return FareDisplay(fare, acc)
    }

    private fun formatRangeFare(range: FareRange?): FareDisplay? {
        if (range == null) {
            return null
        }

        // The bounds are Ints, so range fares never show fractional digits.
        val minPrice = formatWholePrice(price = range.min)
        val maxPrice = formatWholePrice(price = range.max)
        val acc = context.getString(
            R.string.booking_screen_button_offer_range_fare_value_accessibility,
            minPrice,
            maxPrice
        )

        val fare = context.getString(R.string.booking_screen_label_fare_range_format, minPrice, maxPrice)
        return FareDisplay(fare, acc)
    }

    /**
     * Fills the generic template with the currency symbol and the bare integer, so 1500 stays
     * "1500" with no grouping separators.
     */
    fun formatWholePrice(price: Int): String {
        val currencyCode = context.getString(R.string.currency_iso_code)
        val currency = Currency.getInstance(currencyCode).symbol

        return context.getString(
            R.string.generic_priceFormat,
            currency,
            price.toString()
        )
    }
}
