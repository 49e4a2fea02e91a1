/*
 * Formats a nullable price as the currency symbol and a two-decimal amount, joined by the
 * generic_priceFormat resource; null gives empty text.
 */
package app.format

import android.content.Context
import com.sixfiveninetaxis.passengerapp.R
import java.text.DecimalFormat
import java.util.Currency

class CurrencyPriceFormatter(private val context: Context) : DoubleFormatter {

    /**
     * The "0.00" pattern always writes two decimals, so 5 becomes 5.00 with the default locale's
     * decimal sign.
     */
    private val decimalFormat = DecimalFormat("0.00")

    override fun format(value: Double?): String = if (value != null) {
        val currencyCode: String = context.getString(R.string.currency_iso_code)
        val currency: Currency = Currency.getInstance(currencyCode)
        context.getString(R.string.generic_priceFormat, currency.symbol, decimalFormat.format(value))
    } else {
        ""
    }
}
