package app.presentation.format

import android.app.Application
import androidx.core.os.ConfigurationCompat
import app.format.DateFormatter
import java.util.Locale
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

/**
 * Date and time in the medium date / short time style of the app's current locale.
 */
class DateFormatterImpl(
    private val application: Application
) : DateFormatter {

    override fun format2(date: ZonedDateTime): String =
        DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT)
            .withLocale(locale())
            .format(date)

    private fun locale(): Locale =
        ConfigurationCompat.getLocales(application.resources.configuration)[0] ?: Locale.getDefault()
}
