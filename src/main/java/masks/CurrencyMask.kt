package masks

import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * A currency amount: digits with at most one decimal separator (the locale's) and two decimals;
 * a "." or "," typed is taken as the separator.
 */
class CurrencyMask(locale: Locale = Locale.getDefault()) : InputMask {

    private val separator = DecimalFormatSymbols.getInstance(locale).decimalSeparator

    override fun apply(input: String): String {
        val result = StringBuilder()
        var decimals = -1
        for (char in input) {
            when {
                char.isDigit() && decimals < 0 -> if (result.length < MAX_WHOLE_DIGITS) result.append(char)
                char.isDigit() && decimals < MAX_DECIMALS -> {
                    result.append(char)
                    decimals++
                }
                (char == '.' || char == ',' || char == separator) && decimals < 0 -> {
                    if (result.isEmpty()) result.append('0')
                    result.append(separator)
                    decimals = 0
                }
            }
        }
        return result.toString()
    }

    /** The amount the masked text stands for; null for no amount. */
    fun parse(text: String): Double? = text.replace(separator, '.').toDoubleOrNull()

    private companion object {
        const val MAX_WHOLE_DIGITS = 5
        const val MAX_DECIMALS = 2
    }
}
