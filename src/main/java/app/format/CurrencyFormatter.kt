/*
 * Formats a nullable amount as currency in the default locale's style, with the currency taken
 * from a resource ISO code; null gives empty text.
 */
package app.format

import android.content.Context
import com.sixfiveninetaxis.passengerapp.R
import java.text.NumberFormat
import java.util.Currency

class CurrencyFormatter(private val context: Context) : DoubleFormatter {
    override fun format(value: Double?): String {
        return if (value != null) {
            val currencyCode: String = context.getString(R.string.currency_iso_code)
            val nf = NumberFormat.getCurrencyInstance()
            nf.currency = Currency.getInstance(currencyCode)
            // For 12.0 the check holds and no fraction digits print; 12.5 keeps the currency's
            // usual fraction digits.
            if (value.toInt().toDouble() == value) {
                nf.maximumFractionDigits = 0
                return nf.format(value.toInt())
            } else {
                nf.format(value)
            }
        } else {
            ""
        }
    }
}
