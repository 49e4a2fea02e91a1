package app.presentation.format

import android.app.Application
import androidx.core.os.ConfigurationCompat
import app.format.DoubleFormatter
import java.text.NumberFormat
import java.util.Locale

/**
 * A number with at most two decimals, grouped and with the decimal sign of the app's current
 * locale. Null gives an empty string.
 */
class LocaleDoubleFormatter(
    private val application: Application
) : DoubleFormatter {

    override fun format(value: Double?): String {
        if (value == null) return ""
        val locale = ConfigurationCompat.getLocales(application.resources.configuration)[0] ?: Locale.getDefault()
        return NumberFormat.getNumberInstance(locale).apply {
            minimumFractionDigits = 0
            maximumFractionDigits = 2
        }.format(value)
    }
}
